/*
 * Records one location-based-service sample as an indexed, dated event that carries the list of
 * cell descriptions seen at that moment. The nested cell type is serializable, so the JSON mapper
 * can store the whole list as text. The stored keys come from the serial-name annotations rather
 * than the property names. Renaming a Kotlin property keeps the stored format, but changing an
 * annotation breaks text that was written earlier.
 */
package app.session

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class LbsSample(
    override val index: Long,
    override val date: Date,
    val cellInfos: List<LbsSample.CellInfo2>
) : IndexedEvent(index, date) {
    override fun toString(): String {
        return "Lbs(index=$index, date=$date, cellInfos=$cellInfos)"
    }

    // Serialized with numeric keys "1".."6", all of them required.
    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.monitoring.Lbs.CellInfo")
    data class CellInfo2(
        @SerialName("1") val type: String,
        @SerialName("2") val carrierName: String?,
        @SerialName("3") val mcc: String?,
        @SerialName("4") val mnc: String?,
        @SerialName("5") val dbm: Int?,
        @SerialName("6") val additionalInfo: Map<String, Int>
    ) {
        override fun toString(): String {
            return "CellInfo(type=$type, carrierName=$carrierName, mcc=$mcc, mnc=$mnc, dbm=$dbm, " +
                "additionalInfo=$additionalInfo)"
        }
    }
}
