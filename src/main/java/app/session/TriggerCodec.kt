package app.session

import kotlinx.serialization.json.Json
import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * Stores a session's trigger as a numeric type code, followed by the separator and JSON for
 * triggers that carry data (the form FinishReasonCodec and HealthCheckStatusSerializer use).
 */
internal class TriggerCodec {
    private companion object {
        const val SEPARATOR = "**####**"
    }

    fun serialize(trigger: Trigger): String = when (trigger) {
        is Trigger.Activity -> "1$SEPARATOR${Json.encodeToString(Trigger.Activity.serializer(), trigger)}"
        is Trigger.ActivityEvent -> "2$SEPARATOR${Json.encodeToString(Trigger.ActivityEvent.serializer(), trigger)}"
        is Trigger.Application -> "3$SEPARATOR${Json.encodeToString(Trigger.Application.serializer(), trigger)}"
        is Trigger.Undefined -> "4$SEPARATOR${Json.encodeToString(Trigger.Undefined.serializer(), trigger)}"
        is Trigger.Passive -> "5$SEPARATOR${Json.encodeToString(Trigger.Passive.serializer(), trigger)}"
        is Trigger.Push -> "6$SEPARATOR${Json.encodeToString(Trigger.Push.serializer(), trigger)}"
        is Trigger.RingMode -> "7$SEPARATOR${Json.encodeToString(Trigger.RingMode.serializer(), trigger)}"
        is Trigger.Station -> "8$SEPARATOR${Json.encodeToString(Trigger.Station.serializer(), trigger)}"
        is Trigger.Timer -> "9$SEPARATOR${Json.encodeToString(Trigger.Timer.serializer(), trigger)}"
        Trigger.Unknown -> "10"
        Trigger.Boot -> "11"
        Trigger.Listener -> "12"
    }

    fun deserialize(value: String): Trigger {
        val parts = value.split(SEPARATOR)
        return when (val code = parts.first().toInt()) {
            1 -> Json.decodeFromString(Trigger.Activity.serializer(), parts.last())
            2 -> Json.decodeFromString(Trigger.ActivityEvent.serializer(), parts.last())
            3 -> Json.decodeFromString(Trigger.Application.serializer(), parts.last())
            4 -> Json.decodeFromString(Trigger.Undefined.serializer(), parts.last())
            5 -> Json.decodeFromString(Trigger.Passive.serializer(), parts.last())
            6 -> Json.decodeFromString(Trigger.Push.serializer(), parts.last())
            7 -> Json.decodeFromString(Trigger.RingMode.serializer(), parts.last())
            8 -> Json.decodeFromString(Trigger.Station.serializer(), parts.last())
            9 -> Json.decodeFromString(Trigger.Timer.serializer(), parts.last())
            10 -> Trigger.Unknown
            11 -> Trigger.Boot
            12 -> Trigger.Listener
            else -> throw IllegalArgumentException("Unknown trigger type $code")
        }
    }
}
