/*
 * Records a realtime flag together with the date it applies to.
 */
package app.session

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name and keys "1" and "2" keep the JSON unchanged if the Kotlin names change.
 */
@Serializable
@SerialName("org.nordatra.geo.producer.domain.model.session.RealtimeState")
data class RealtimeState(
    @SerialName("1")
    @Serializable(with = DateSerializer::class)
    val date: Date,
    @SerialName("2")
    val isRealtime: Boolean
)

typealias RealtimeState2 = RealtimeState
