/*
 * Read access to a long date and a connection flag, each with a presence check.
 */
package org.nordatra.geo.log;

public interface ConnectionStateOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getDate();

  boolean getIsConnected();

  boolean hasDate();

  boolean hasIsConnected();
}
