/*
 * Read-only view of a health-check status that holds one of five alternatives: two boolean flags
 * and three nested messages. getHealthCheckStatusCase reports which alternative is set, and each
 * has method reports whether its own alternative is present.
 */
package org.nordatra.geo.log;

import com.google.protobuf.MessageOrBuilder;

public interface HealthCheckStatusOrBuilder extends MessageOrBuilder {

  boolean hasCheckDisabled();

  boolean getCheckDisabled();

  boolean hasNoPreviousLocation();

  boolean getNoPreviousLocation();

  boolean hasSensorDisabled();

  HealthCheckStatusSensorDisabled getSensorDisabled();

  HealthCheckStatusSensorDisabledOrBuilder getSensorDisabledOrBuilder();

  boolean hasNoEnoughSensors();

  HealthCheckStatusNoEnoughSensors getNoEnoughSensors();

  HealthCheckStatusNoEnoughSensorsOrBuilder getNoEnoughSensorsOrBuilder();

  boolean hasConfidenceCheck();

  HealthCheckStatusConfidenceCheck getConfidenceCheck();

  HealthCheckStatusConfidenceCheckOrBuilder getConfidenceCheckOrBuilder();

  HealthCheckStatus.Case getHealthCheckStatusCase();
}
