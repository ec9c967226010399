/*
 * An IndexedEvent holding one snapshot of every satellite's state as a list.
 */
package app.session

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * One GNSS status: time to first fix, the most satellites seen and each satellite's state.
 */
data class Gps2(
    override val index: Long,
    override val date: Date,
    val timeToFirstFix: Int,
    val maxSatellites: Int,
    val satelliteInfos: List<SatelliteInfo2>
) : IndexedEvent(index, date) {

    @Serializable
    data class SatelliteInfo2(
        val type: Int,
        val hasEphemeris: Boolean,
        val hasAlmanac: Boolean,
        val usedInFix: Boolean,
        val prn: Int,
        val snr: Float,
        val elevation: Float,
        val azimuth: Float
    )
}
