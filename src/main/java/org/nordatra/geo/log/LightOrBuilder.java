/*
 * Read-only view of a light reading: optional date, illuminance and index, each with a has check.
 */
package org.nordatra.geo.log;

public interface LightOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getDate();

  float getIlluminance();

  long getIndex();

  boolean hasDate();

  boolean hasIlluminance();

  boolean hasIndex();
}
