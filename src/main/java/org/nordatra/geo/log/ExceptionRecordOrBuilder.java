/*
 * Read access to a long date and a message, as String or ByteString, with presence checks.
 */
package org.nordatra.geo.log;

public interface ExceptionRecordOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getDate();

  String getMessage();

  com.google.protobuf.ByteString getMessageBytes();

  boolean hasDate();

  boolean hasMessage();
}
