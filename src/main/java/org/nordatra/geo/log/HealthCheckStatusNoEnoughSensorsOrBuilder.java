/*
 * Read-only view implemented by HealthCheckStatusNoEnoughSensors and its Builder; it adds no
 * accessors.
 */
package org.nordatra.geo.log;

public interface HealthCheckStatusNoEnoughSensorsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
