/*
 * Activity kinds held by the producer's domain model; ordinals run from 0 for IN_VEHICLE to 7 for
 * RUNNING.
 */
package org.nordatra.geo.producer.domain.model

/**
 * Recognized activity. The order follows the play-services DetectedActivity constants and is
 * stored by ordinal, so add values only at the end.
 */
enum class ActivityType {
    IN_VEHICLE,
    ON_BICYCLE,
    ON_FOOT,
    STILL,
    UNKNOWN,
    TILTING,
    WALKING,
    RUNNING,
}
