/*
 * Stores one coordinate fix for a session, optionally linked to a location, with required
 * latitude, longitude, provider and time plus nullable extra measurements.
 */
package app.session

import java.util.Date

/**
 * Each nullable measurement can be null independently of the others; the two nanosecond fields
 * differ in type (Double versus Long), and data-class equality and copy cover all eighteen
 * properties.
 */
data class NetworkCoordinateEntity(val id: Long,
                                            val index: Long,
                                            val locationId: Long?,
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
                                            val elapsedRealtimeNanos: Long?) : Entity<NetworkCoordinate>
