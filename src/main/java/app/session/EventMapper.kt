/*
 * Converts analytics events between their stored entity form and the in-memory event, and packs a
 * list of events into protobuf bytes. The sent flag is kept only on the entity side: toEvent drops
 * it and toEntity takes it as an argument.
 */
package app.session

import com.google.protobuf.Timestamp
import event.Event
import event.Events
import org.json.JSONObject

class EventMapper {
    fun toEvent(eventEntity: EventEntity): AnalyticsEvent2{
        return AnalyticsEvent2(eventEntity.eventId, eventEntity.date, eventEntity.action, eventEntity.params, eventEntity.isUnique)
    }

    fun toEntity(event: AnalyticsEvent2, isSent: Boolean): EventEntity{
        return EventEntity(event.id, event.date, event.action, event.params, event.isUnique, isSent)
    }

    fun serializeEvents(events: List<AnalyticsEvent2>): ByteArray {
        val pbEvents = Events.newBuilder()
            .addAllEvents(events.map { event ->
                Event.newBuilder()
                    .setAction(event.action)
                    .setTimestamp(Timestamp.newBuilder()
                        .setSeconds(event.date.time / 1000)
                        .build())
                    .setAddJson(JSONObject().apply {
                        // Params are written as one JSON object string; an empty map gives "{}".
                        event.params.forEach{put(it.key, it.value)}
                    }.toString())
                    .build()
            })
            .build();
        return pbEvents.toByteArray()
    }

}
