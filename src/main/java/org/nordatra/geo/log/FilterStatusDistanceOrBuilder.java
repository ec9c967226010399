/*
 * Read access to an optional float distance, with hasDistance reporting whether it is set.
 */
package org.nordatra.geo.log;

public interface FilterStatusDistanceOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasDistance();

  float getDistance();
}
