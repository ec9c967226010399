/*
 * Holds one network-provider location fix as an indexed, dated event; latitude, longitude,
 * provider and time are always present, while every other reading may be null.
 */
package app.session

import java.util.Date

data class NetworkCoordinate(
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
    val elapsedRealtimeNanos: Long?
) : IndexedEvent(index, date) {

    /**
     * Overrides the data-class default to print only index, date, coordinates and accuracy,
     * leaving the other readings out.
     */
    override fun toString(): String {
        return "NetworkCoordinate(index=$index, date=$date, coordinate=$latitude, $longitude, accuracy=$accuracy)"
    }
}
