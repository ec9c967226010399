/*
 * Turns an activity-transition broadcast into an ActivityEvent holding one activity. The chosen
 * transition event is mapped onto ActivityType, the timestamp comes from the SDK's true-date clock
 * rather than from the intent, and the event's elapsed-realtime nanoseconds become milliseconds.
 * It returns null when there is no result or no matching event.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.content.Intent
import app.session.ActivityEvent
import app.session.ActivityType
import app.session.BaseActivityReceiver
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import unnamed.ProducerRegistry

class ActivityReceiver : BaseActivityReceiver() {

    override fun parseActivity(intent: Intent): ActivityEvent? {
        val result = ActivityTransitionResult.extractResult(intent) ?: return null
        // first event whose transition type is 0
        val activity = result.transitionEvents
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.transitionType == 0 }
            ?: return null

        val type = when (activity.activityType) {
            DetectedActivity.IN_VEHICLE -> ActivityType.IN_VEHICLE
            DetectedActivity.ON_BICYCLE -> ActivityType.ON_BICYCLE
            DetectedActivity.ON_FOOT -> ActivityType.ON_FOOT
            DetectedActivity.TILTING -> ActivityType.TILTING
            DetectedActivity.WALKING -> ActivityType.WALKING
            DetectedActivity.RUNNING -> ActivityType.RUNNING
            DetectedActivity.STILL -> ActivityType.STILL
            DetectedActivity.UNKNOWN -> ActivityType.UNKNOWN
            else -> ActivityType.UNKNOWN
        }
        // The single mapped activity gets a fixed confidence of 100, so the map always has exactly
        // one entry.
        val events = mapOf(type to 100)
        // This blocks the calling thread until getNow returns, because parseActivity is not a
        // suspend function.
        val timestamp = runBlocking { ProducerRegistry.sdk.clock.trueDateProvider.getNow() }
        // Example: 5_000_000_000 ns becomes 5000 ms, and any sub-millisecond remainder is dropped.
        val elapsedRealtimeMillis = TimeUnit.NANOSECONDS.toMillis(activity.elapsedRealTimeNanos)
        return ActivityEvent(
            elapsedRealtimeMillis = elapsedRealtimeMillis,
            date = timestamp,
            activitiesWithConfidences = events
        )
    }
}
