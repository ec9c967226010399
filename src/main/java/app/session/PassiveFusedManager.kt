/*
 * Registers and removes passive fused-location updates delivered through a PendingIntent. The
 * event's isWorkManagerFeatureEnabled flag chooses the target: PassiveFusedReceiver as a
 * broadcast, or SessionService with ACTION_PASSIVE_FUSED. subscribe checks background location
 * permission, builds a LocationRequest from the StartPassiveFused event and waits for the
 * registration. unsubscribe looks up the same PendingIntent without creating one, removes updates
 * and cancels it. Both calls block for up to the event's maxWait milliseconds and report results
 * only through log lines.
 */
package app.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import org.nordatra.geo.producer.presentation.receiver.PassiveFusedReceiver
import org.nordatra.geo.producer.presentation.service.SessionService
import unnamed.Logger5

internal class PassiveFusedManager(
    private val context: Context,
    private val permissionInteractor: PermissionChecker,
) {

    private val fusedClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    fun subscribe(task: TrackingEvent.StartPassiveFused) {
        if (permissionInteractor.hasBackgroundLocation()) {
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, so subscribing twice
            // keeps a single delivery target.
            val pendingIntent = createPendingIntent(
                isWorkManagerFeatureEnabled = task.isWorkManagerFeatureEnabled,
                flag = PendingIntent.FLAG_UPDATE_CURRENT,
            )
            if (pendingIntent != null) {
                // NO_POWER becomes PRIORITY_PASSIVE, which only receives locations computed for
                // other clients.
                val createPriority = when (task.priority) {
                    LocationPriority.HIGH_ACCURACY -> Priority.PRIORITY_HIGH_ACCURACY
                    LocationPriority.BALANCED_POWER_ACCURACY -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
                    LocationPriority.LOW_POWER -> Priority.PRIORITY_LOW_POWER
                    LocationPriority.NO_POWER -> Priority.PRIORITY_PASSIVE
                }
                // The interval goes to the builder and is also set explicitly. All other limits
                // come straight from the event, with times in milliseconds and distance in meters.
                val request = LocationRequest.Builder(
                    task.interval
                )
                    .setIntervalMillis(task.interval)
                    .setMinUpdateIntervalMillis(task.minUpdateInterval)
                    .setMaxUpdateDelayMillis(task.maxUpdateDelay)
                    .setMinUpdateDistanceMeters(task.minUpdateDistance)
                    .setMaxUpdateAgeMillis(task.maxUpdateAge)
                    .setWaitForAccurateLocation(task.waitForAccurateLocation)
                    .setPriority(createPriority)
                try {
                    // Tasks.await blocks the calling thread and throws on timeout, on task failure
                    // or when called on the main thread; each of these is caught below and logged
                    // as not subscribed.
                    Tasks.await(
                        fusedClient.requestLocationUpdates(request.build(), pendingIntent),
                        task.maxWait,
                        TimeUnit.MILLISECONDS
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

    fun unsubscribe(task: TrackingEvent.StopPassiveFused) {
        // FLAG_NO_CREATE returns null when no match exists, so isWorkManagerFeatureEnabled must
        // equal the value used at subscribe time, otherwise a different target is looked up and
        // nothing is removed.
        val pendingIntent = createPendingIntent(
            isWorkManagerFeatureEnabled = task.isWorkManagerFeatureEnabled,
            flag = PendingIntent.FLAG_NO_CREATE,
        )
        if (pendingIntent != null) {
            try {
                Tasks.await(
                    fusedClient.removeLocationUpdates(pendingIntent),
                    task.maxWait,
                    TimeUnit.MILLISECONDS
                )
                Logger5.logInfo(TAG, "Unsubscribed")
            } catch (ex: Exception) {
                Logger5.logWarning(TAG, "Not unsubscribed - ${ex.stackTraceToString()}")
            } finally {
                // Cancelling in finally drops the PendingIntent even when removal fails or times
                // out, so a later lookup with FLAG_NO_CREATE finds nothing.
                pendingIntent.cancel()
            }
        } else {
            Logger5.logWarning(TAG, "Not unsubscribed - no intent")
        }
    }

    private fun createPendingIntent(
        isWorkManagerFeatureEnabled: Boolean,
        flag: Int,
    ): PendingIntent? {
        // Android 12 and later require an explicit mutability flag, and the mutable variant lets
        // the location service add its data to the delivered intent.
        val pendingIntentFlags = flag or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        // Later lookups match on target, action and REQUEST_CODE; extras are not part of that
        // identity.
        return if (isWorkManagerFeatureEnabled) {
            val intent = Intent(context, PassiveFusedReceiver::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            PendingIntent.getBroadcast(context, REQUEST_CODE, intent, pendingIntentFlags)
        } else {
            val intent = Intent(context, SessionService::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.action = ACTION_PASSIVE_FUSED
            PendingIntent.getService(context, REQUEST_CODE, intent, pendingIntentFlags)
        }
    }

    companion object {

        const val ACTION_PASSIVE_FUSED = "ActionPassiveFused"

        private const val TAG = "PassiveFusedManager"
        private const val REQUEST_CODE = 6748603
    }
}
