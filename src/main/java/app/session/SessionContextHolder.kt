package app.session

import android.content.Intent
import androidx.work.Data
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationResult
import org.nordatra.geo.producer.domain.model.ActivityType
import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * Reads the session trigger from a start intent or from worker input data; the Play services
 * results (activity transition, fused location batch, geofence event) are read from the intent.
 */
class SessionContextHolder : BaseTriggerParser() {

    fun triggerFromIntent(intent: Intent?): Trigger = fromIntent(intent)

    fun triggerFromData(data: Data): Trigger = fromWorkData(data)

    override fun parseActivity(intent: Intent): Trigger.Activity? {
        // As in ActivityReceiver: the first entered activity of the result.
        val activity = ActivityTransitionResult.extractResult(intent)
            ?.transitionEvents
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
            else -> ActivityType.UNKNOWN
        }
        return Trigger.Activity(type)
    }

    override fun parsePassive(intent: Intent): Trigger.Passive? {
        // As in PassiveFusedReceiver: only the newest location of the batch.
        val location = LocationResult.extractResult(intent)?.lastLocation ?: return null
        return Trigger.Passive(location.latitude, location.longitude, location.accuracy)
    }

    override fun parseStation(intent: Intent): Trigger.Station? {
        // As in StationReceiver: an event flagged with an error gives null.
        val location = GeofencingEvent.fromIntent(intent)
            ?.takeIf { it.hasError().not() }
            ?.triggeringLocation
            ?: return null
        return Trigger.Station(location.latitude, location.longitude)
    }
}
