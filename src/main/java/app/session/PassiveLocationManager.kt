/*
 * Registers and removes updates from the platform passive location provider with a PendingIntent.
 * Depending on the event's isWorkManagerFeatureEnabled flag, it targets PassiveReceiver or
 * SessionService with ACTION_PASSIVE. subscribe needs background location permission and a
 * LocationManager, then requests updates with the event's minimum time and distance. unsubscribe
 * finds the existing PendingIntent without creating one, removes updates and cancels it. Unlike
 * the fused variant, both calls return without waiting on a task, and results are only logged.
 */
package app.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import org.nordatra.geo.producer.presentation.receiver.PassiveReceiver
import org.nordatra.geo.producer.presentation.service.SessionService
import unnamed.Logger5

internal class PassiveLocationManager(
    private val context: Context,
    private val permissionInteractor: PermissionChecker,
) {

    private val locationManager: LocationManager? by lazy {
        ContextCompat.getSystemService(context, LocationManager::class.java)
    }

    @SuppressLint("MissingPermission")
    fun subscribe(task: TrackingEvent.StartPassive) {
        if (permissionInteractor.hasBackgroundLocation()) {
            val intent = createPendingIntent(
                isWorkManagerFeatureEnabled = task.isWorkManagerFeatureEnabled,
                flag = PendingIntent.FLAG_UPDATE_CURRENT,
            )
            val manager = locationManager
            // A missing LocationManager is logged with the same no-intent message as a missing
            // PendingIntent.
            if (intent != null && manager != null) {
                try {
                    // PASSIVE_PROVIDER only hands over fixes requested by other clients; minTime
                    // is in milliseconds and minDistance in meters.
                    manager.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER,
                        task.minTime,
                        task.minDistance,
                        intent,
                    )
                    Logger5.logInfo(TAG, "Subscribed")
                } catch (ex: Exception) {
                    Logger5.logWarning(TAG, "Not subscribed - ${ex.stackTraceToString()}")
                }
            } else {
                Logger5.logWarning(TAG, "Not subscribed - no intent")
            }
        } else {
            Logger5.logWarning(TAG, "Not subscribed - no permission")
        }
    }

    fun unsubscribe(task: TrackingEvent.StopPassive) {
        // FLAG_NO_CREATE yields null when nothing matches, so the flag must equal the one used at
        // subscribe time.
        val intent = createPendingIntent(
            isWorkManagerFeatureEnabled = task.isWorkManagerFeatureEnabled,
            flag = PendingIntent.FLAG_NO_CREATE,
        )
        if (intent != null) {
            try {
                // With no LocationManager the removal is skipped but the cancel still runs; if
                // removeUpdates throws, the cancel on the next line is not reached.
                locationManager?.removeUpdates(intent)
                intent.cancel()
                Logger5.logInfo(TAG, "Unsubscribed")
            } catch (ex: Exception) {
                Logger5.logWarning(TAG, "Not unsubscribed - ${ex.stackTraceToString()}")
            }
        } else {
            Logger5.logWarning(TAG, "Not unsubscribed - no intent")
        }
    }

    private fun createPendingIntent(isWorkManagerFeatureEnabled: Boolean, flag: Int): PendingIntent? {
        // Same mutability rule as PassiveFusedManager; the REQUEST_CODE, action and receiver class
        // differ from that manager's, so their PendingIntents never match each other.
        val pendingIntentFlags = flag or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        return if (isWorkManagerFeatureEnabled) {
            val intent = Intent(context, PassiveReceiver::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            PendingIntent.getBroadcast(context, REQUEST_CODE, intent, pendingIntentFlags)
        } else {
            val intent = Intent(context, SessionService::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.action = ACTION_PASSIVE
            PendingIntent.getService(context, REQUEST_CODE, intent, pendingIntentFlags)
        }
    }

    companion object {

        const val ACTION_PASSIVE = "ActionPassive"

        private const val TAG = "PassiveManager"

        private const val REQUEST_CODE = 6748605
    }
}
