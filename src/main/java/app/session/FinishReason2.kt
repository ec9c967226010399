package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName strings are the type keys in encoded JSON, so renaming or moving these
 * classes keeps existing data decodable.
 */
sealed class FinishReason2 {

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.Timeout")
    data class Timeout(
        val timeout: Long
    ) : FinishReason2()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.Distance")
    data class Distance(
        val distance: Float,
        val distanceStopCriteria: Int
    ) : FinishReason2()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.Exception")
    data class Exception(
        val message: String
    ) : FinishReason2()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.NoActual")
    data object NoActual : FinishReason2()
}
