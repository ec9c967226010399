/*
 * Read access to an optional float bearing, with hasBearing reporting whether it is set.
 */
package org.nordatra.geo.log;

public interface FilterStatusCourseOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasBearing();

  float getBearing();
}
