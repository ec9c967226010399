/*
 * Read-only view implemented by HealthCheckStatusSensorDisabled and its Builder; it adds no
 * accessors.
 */
package org.nordatra.geo.log;

public interface HealthCheckStatusSensorDisabledOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
