/*
 * Adds and removes up to two exit geofences around one point through the Play Services geofencing
 * client. Transitions are delivered by a PendingIntent to either a broadcast receiver or the
 * session service. subscribe builds the request from a start-station event, and unsubscribe
 * removes the geofences both by id and by PendingIntent. Both calls block the calling thread for
 * up to maxWait, and errors are logged rather than thrown.
 */
package app.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import org.nordatra.geo.producer.presentation.receiver.StationReceiver
import org.nordatra.geo.producer.presentation.service.SessionService
import unnamed.Logger5
import unnamed.describe

internal class StationManager(
    private val context: Context,
    private val permissionInteractor: PermissionChecker,
) {
    companion object {
        private const val tag = "StationManager"
        const val stationAction = "ActionStation"
        /**
         * Shared by both PendingIntent kinds, which stay distinct because their target components
         * differ.
         */
        private const val requestCode = 6748606
        private const val geofenceIdFirst = "GeoStation#blabla#34563026"
        private const val geofenceIdSecond = "GeoStation#blabla#75743135"
    }

    private val geofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }

    /**
     * Only activity recognition is checked at runtime; the annotation silences the lint check for
     * location permission on addGeofences.
     */
    @SuppressLint("MissingPermission")
    fun subscribe(task: TrackingEvent.StartStation) {
        if (permissionInteractor.hasActivityRecognition()) {
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent instead of creating
            // another.
            val pIntent = createPendingIntent(task.isWorkManagerFeatureEnabled, PendingIntent.FLAG_UPDATE_CURRENT)
            if (pIntent != null) {
                // An exit initial trigger fires at once if the device is already outside a region
                // when it is added.
                val requestBuilder = GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
                // Each geofence is added only for a positive radius, so a radius of 0 leaves out
                // that geofence.
                if (task.lowRadius > 0) {
                    requestBuilder.addGeofence(
                        Geofence.Builder()
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                            .setCircularRegion(task.latitude, task.longitude, task.lowRadius)
                            .setRequestId(geofenceIdFirst)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .build()
                    )
                }
                // Same center with highRadius under the second fixed id; reusing the fixed ids
                // replaces geofences from an earlier subscribe.
                if (task.highRadius > 0) {
                    requestBuilder.addGeofence(
                        Geofence.Builder()
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                            .setCircularRegion(task.latitude, task.longitude, task.highRadius)
                            .setRequestId(geofenceIdSecond)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .build()
                    )
                }
                val request = requestBuilder.build()
                try {
                    // Tasks.await blocks for up to maxWait ms and throws on timeout or failure,
                    // which is caught below; it must not run on the main thread.
                    Tasks.await(geofencingClient.addGeofences(request, pIntent), task.maxWait, TimeUnit.MILLISECONDS)
                    Logger5.logInfo(tag, "Subscribed")
                } catch (e: Exception) {
                    Logger5.logWarning(tag, "Not subscribed - ${e.describe()}")
                }
            } else {
                Logger5.logWarning(tag, "Not subscribed - no intent")
            }
        } else {
            Logger5.logWarning(tag, "Not subscribed - no permission")
        }
    }

    /**
     * isWorkManagerFeatureEnabled must match the subscribe call, or the lookup targets the other
     * component and finds nothing.
     */
    fun unsubscribe(isWorkManagerFeatureEnabled: Boolean, maxWait: Long) {
        try {
            // Removal by id runs first, and its failure does not stop the removal by
            // PendingIntent.
            Tasks.await(geofencingClient.removeGeofences(listOf(geofenceIdFirst, geofenceIdSecond)), maxWait, TimeUnit.MILLISECONDS)
            Logger5.logInfo(tag, "Unsubscribed")
        } catch (e: Exception) {
            Logger5.logWarning(tag, "Not unsubscribed - ${e.describe()}")
        }
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so none is created
        // just to be removed.
        val pIntent = createPendingIntent(isWorkManagerFeatureEnabled, PendingIntent.FLAG_NO_CREATE)
        if (pIntent != null) {
            try {
                Tasks.await(geofencingClient.removeGeofences(pIntent), maxWait, TimeUnit.MILLISECONDS)
                Logger5.logInfo(tag, "Unsubscribed")
            } catch (e: Exception) {
                Logger5.logWarning(tag, "Not unsubscribed - ${e.describe()}")
            } finally {
                // Cancelled even when removal fails, so the intent no longer matches later
                // lookups.
                pIntent.cancel()
            }
        } else {
            Logger5.logWarning(tag, "Not unsubscribed - no intent")
        }
    }

    private fun createPendingIntent(
        isWorkManagerFeatureEnabled: Boolean,
        flags: Int,
    ): PendingIntent? {
        // From API 31 a mutability flag is required; mutable lets location services add the
        // geofence event data.
        val baseFlags =
            flags or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        // Either broadcasts to StationReceiver or starts SessionService with stationAction as the
        // action; FLAG_INCLUDE_STOPPED_PACKAGES lets delivery reach the app while it is in stopped
        // state.
        return if (isWorkManagerFeatureEnabled) {
            val intent = Intent(context, StationReceiver::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            PendingIntent.getBroadcast(context, requestCode, intent, baseFlags)
        } else {
            val intent = Intent(context, SessionService::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.action = stationAction
            PendingIntent.getService(context, requestCode, intent, baseFlags)
        }
    }
}
