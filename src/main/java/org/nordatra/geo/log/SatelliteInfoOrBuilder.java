/*
 * Read-only view implemented by SatelliteInfo and its Builder; it adds no accessors.
 */
package org.nordatra.geo.log;

public interface SatelliteInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
