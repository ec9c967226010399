/*
 * Models the fixed set of session triggers as variants of one sealed type, so a `when` over
 * `Trigger` can be checked for exhaustiveness. Variants that carry data are serializable data
 * classes keyed by short numeric names, and the payload-free variants are singletons.
 */
package org.nordatra.geo.producer.domain.model.session

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.session.DateSerializer
import org.nordatra.geo.producer.domain.model.ActivityType
import org.nordatra.geo.producer.domain.model.RingModeType

sealed class Trigger {
    /**
     * Field keys "1", "2", "3" count within each variant. Renaming a property keeps the encoded
     * form, but changing a key stops earlier-encoded data from decoding.
     */
    @Serializable
    data class Activity(@SerialName("1") val activity: ActivityType) : Trigger()
    @Serializable
    data class ActivityEvent(@SerialName("1") val id: Long) : Trigger()
    @Serializable
    data class Application(@SerialName("1") val reason: String) : Trigger()
    @Serializable
    data class Undefined(@SerialName("1") val text: String) : Trigger()
    @Serializable
    data class Passive(
        @SerialName("1") val latitude: Double,
        @SerialName("2") val longitude: Double,
        @SerialName("3") val accuracy: Float
    ) : Trigger()
    @Serializable
    data class Push(@SerialName("1") val pushId: String) : Trigger()
    @Serializable
    data class RingMode(@SerialName("1") val ringMode: RingModeType) : Trigger()
    @Serializable
    data class Station(
        @SerialName("1") val latitude: Double,
        @SerialName("2") val longitude: Double
    ) : Trigger()
    data object Unknown : Trigger() {
        override fun toString() = "Unknown"
    }
    data object Boot: Trigger() {
        override fun toString() = "Boot"
    }

    data object Listener : Trigger() {
        override fun toString(): String = "Listener"
    }

    /**
     * `java.util.Date` has no built-in kotlinx serializer, so the type-use annotation routes this
     * field through `DateSerializer`.
     */
    @Serializable
    data class Timer (
        @SerialName("1") val time: @Serializable(DateSerializer::class) Date
    ) : Trigger()
}
