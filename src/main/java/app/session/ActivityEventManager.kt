/*
 * Registers a broadcast PendingIntent with Play services activity recognition, so detected
 * activities reach ActivityEventReceiver at the task's interval, and removes it again. subscribe
 * and unsubscribe build the PendingIntent with the same receiver and request code, which is how
 * unsubscribe finds the one subscribe created. Both block their thread with Tasks.await for up to
 * maxWait milliseconds, so they cannot run on the main thread. Any failure or timeout is only
 * logged.
 */
package app.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import org.nordatra.geo.producer.presentation.receiver.ActivityEventReceiver
import unnamed.Logger5
import unnamed.describe

/**
 * Subscribes to periodic activity recognition results; they arrive at ActivityEventReceiver.
 */
internal class ActivityEventManager(
    private val context: Context,
    private val permissionInteractor: PermissionChecker,
) {
    companion object {
        private const val tag = "ActivityEventManager"
        /**
         * Part of the PendingIntent's identity; changing it between subscribe and unsubscribe
         * leaves the old subscription unreachable.
         */
        private const val requestCode = 8251740
    }

    private val client by lazy {
        ActivityRecognition.getClient(context)
    }

    @SuppressLint("MissingPermission")
    fun subscribe(task: TrackingEvent.StartActivityEvent) {
        if (permissionInteractor.hasActivityRecognition()) {
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent instead of creating a
            // second one.
            val pIntent = createPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT)
            if (pIntent != null) {
                try {
                    // Throws on task failure or, after maxWait, with a TimeoutException; both land
                    // in the catch.
                    Tasks.await(
                        client.requestActivityUpdates(task.activityDetectionInterval, pIntent),
                        task.maxWait,
                        TimeUnit.MILLISECONDS
                    )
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

    @SuppressLint("MissingPermission")
    fun unsubscribe(task: TrackingEvent.StopActivityEvent) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, for example after a
        // cancel or with no earlier subscribe.
        val pIntent = createPendingIntent(PendingIntent.FLAG_NO_CREATE)
        if (pIntent != null) {
            try {
                Tasks.await(client.removeActivityUpdates(pIntent), task.maxWait, TimeUnit.MILLISECONDS)
                Logger5.logInfo(tag, "Unsubscribed")
            } catch (e: Exception) {
                Logger5.logWarning(tag, "Not unsubscribed - ${e.describe()}")
            } finally {
                // Cancelled even when removal failed, so a later unsubscribe takes the no-intent
                // branch.
                pIntent.cancel()
            }
        } else {
            Logger5.logWarning(tag, "Not unsubscribed - no intent")
        }
    }

    private fun createPendingIntent(flags: Int): PendingIntent? {
        // Mutable, so Play services can add the recognition result to the intent.
        val baseFlags =
            flags or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        val intent = Intent(context, ActivityEventReceiver::class.java)
        // Allows delivery while the app is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        return PendingIntent.getBroadcast(context, requestCode, intent, baseFlags)
    }
}
