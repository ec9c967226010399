/*
 * Holds one stored location fix linked to a session and a location id, with required position and
 * provider fields plus optional readings.
 */
package app.session

import java.util.Date

/**
 * The nullable readings, from altitude through bearingAccuracyDegrees, may be null; every other
 * field is required.
 */
data class CoordinateEntity(
    val id: Long,
    val index: Long,
    val locationId: Long,
    val sessionId: Long,
    val date: Date,
    val latitude: Double,
    val longitude: Double,
    val provider: String,
    val time: Long,
    val altitude: Double?,
    val accuracy: Float?,
    val bearing: Float?,
    val elapsedRealtimeUncertaintyNanos: Double?,
    val speed: Float?,
    val speedAccuracyMetersPerSecond: Float?,
    val verticalAccuracyMeters: Float?,
    val bearingAccuracyDegrees: Float?,
    val elapsedRealtimeNanos: Long?,
    val source : LocationProvider
) : Entity<Coordinate2>
