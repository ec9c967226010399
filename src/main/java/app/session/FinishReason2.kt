/*
 * Sealed set of finish reasons, each subclass serializable with kotlinx.serialization.
 */
package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class FinishReason {

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.Timeout")
    data class Timeout(
        val timeout: Long
    ) : FinishReason()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.Distance")
    data class Distance(
        val distance: Float,
        val distanceStopCriteria: Int
    ) : FinishReason()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.Exception")
    data class Exception(
        val message: String
    ) : FinishReason()

    /**
     * Being a data object, NoActual gets a readable toString and type-based equality.
     */
    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FinishReason.NoActual")
    data object NoActual : FinishReason()
}

/** The SDK also calls this FinishReason2. */
typealias FinishReason2 = FinishReason
