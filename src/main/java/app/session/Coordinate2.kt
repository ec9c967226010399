/*
 * A location fix as a data class whose index and date also reach IndexedEvent. Equality, hashing
 * and copy cover all sixteen properties.
 */
package app.session

import java.util.Date

/**
 * A location fix as the SDK keeps it; nullable fields were not reported by the provider.
 */
data class Coordinate2(
    override val index: Long,
    override val date: Date,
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
    val source: LocationProvider
) : IndexedEvent(index, date) {

    /**
     * Empty companion that lets extensions such as distanceBetween be called on the type name.
     */
    companion object
}
