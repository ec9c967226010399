/*
 * Turns an activity-recognition broadcast into an ActivityEvent by mapping each probable activity
 * onto ActivityType, pairing it with its confidence, and carrying over the result's
 * elapsed-realtime and wall-clock times. It returns null when the intent holds no result or the
 * result lists no activities.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.content.Intent
import app.session.ActivityEvent
import app.session.ActivityType
import app.session.BaseActivityEventReceiver
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import java.util.Date

class ActivityEventReceiver : BaseActivityEventReceiver() {

    override fun parseActivityEvent(intent: Intent): ActivityEvent? {
        // An empty activity list is treated the same as a missing result, so no event ever carries
        // an empty map.
        val result = ActivityRecognitionResult.extractResult(intent)?.takeIf { it.probableActivities.isNotEmpty() }
            ?: return null

        val elapsedRealtimeMillis = result.elapsedRealtimeMillis
        val timestamp = Date(result.time)
        // associate keeps the last value for each key, so if several detected types fall onto
        // UNKNOWN, only the confidence of the last one survives.
        val events = result.probableActivities.associate {
            val type = when (it.type) {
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
            type to it.confidence
        }

        return ActivityEvent(
            elapsedRealtimeMillis = elapsedRealtimeMillis,
            date = timestamp,
            activitiesWithConfidences = events
        )
    }
}
