/*
 * Requests activity transition updates from Play services for the task's activity list and removes
 * them again. The PendingIntent's target depends on isWorkManagerFeatureEnabled: either a
 * broadcast to ActivityReceiver or a service start of SessionService carrying activityAction.
 * unsubscribe must receive the same flag value as the matching subscribe, because the other branch
 * builds a different intent and FLAG_NO_CREATE then finds nothing. Both calls block with
 * Tasks.await for up to maxWait milliseconds. A missing permission or intent, a failure or a
 * timeout is only logged.
 */
package app.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import org.nordatra.geo.producer.presentation.receiver.ActivityReceiver
import org.nordatra.geo.producer.presentation.service.SessionService
import unnamed.Logger5
import unnamed.describe

/**
 * Subscribes to activity transitions (entering one of the task's activities); they arrive at
 * ActivityReceiver (work manager path) or at SessionService as "ActionActivity".
 */
internal class ActivityRecognitionManager(
    private val context: Context,
    private val permissionInteractor: PermissionChecker,
) {
    companion object {
        private const val tag = "ActivityRecognitionManager"
        /**
         * Set as the action of the service intent; it also takes part in intent matching, so the
         * service PendingIntent is found only with the same action.
         */
        const val activityAction = "ActionActivity"
        /**
         * Shared by both branches; a broadcast and a service PendingIntent are separate even with
         * equal codes.
         */
        private const val requestCode = 3946107
    }

    private val client by lazy {
        ActivityRecognition.getClient(context)
    }

    @SuppressLint("MissingPermission")
    fun subscribe(task: TrackingEvent.StartActivity) {
        if (permissionInteractor.hasActivityRecognition()) {
            // FLAG_UPDATE_CURRENT keeps one PendingIntent per target and replaces its extras.
            val pIntent = createPendingIntent(task.isWorkManagerFeatureEnabled, PendingIntent.FLAG_UPDATE_CURRENT)
            if (pIntent != null) {
                // Each activity becomes only an ENTER transition: [WALKING, IN_VEHICLE] gives two
                // requests, and no exits are reported.
                val transitions = task.activities.map {
                    ActivityTransition.Builder()
                        .setActivityType(it.toDetectedActivity())
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build()
                }
                try {
                    // The request object is built inside the try, so an error from it is logged
                    // like a failed request.
                    Tasks.await(
                        client.requestActivityTransitionUpdates(ActivityTransitionRequest(transitions), pIntent),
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
    fun unsubscribe(task: TrackingEvent.StopActivity) {
        // Uses the flag given to unsubscribe; a mismatch with subscribe reaches the other branch
        // and logs "no intent".
        val pIntent = createPendingIntent(task.isWorkManagerFeatureEnabled, PendingIntent.FLAG_NO_CREATE)
        if (pIntent != null) {
            try {
                Tasks.await(client.removeActivityTransitionUpdates(pIntent), task.maxWait, TimeUnit.MILLISECONDS)
                Logger5.logInfo(tag, "Unsubscribed")
            } catch (e: Exception) {
                Logger5.logWarning(tag, "Not unsubscribed - ${e.describe()}")
            } finally {
                // Cancelled in every case once found, so the same PendingIntent is not reused
                // later.
                pIntent.cancel()
            }
        } else {
            Logger5.logWarning(tag, "Not unsubscribed - no intent")
        }
    }

    /**
     * An exhaustive when without else, so a new ActivityType constant fails compilation until it
     * is mapped to a DetectedActivity value.
     */
    private fun ActivityType2.toDetectedActivity(): Int = when (this) {
        ActivityType2.IN_VEHICLE -> DetectedActivity.IN_VEHICLE
        ActivityType2.ON_BICYCLE -> DetectedActivity.ON_BICYCLE
        ActivityType2.ON_FOOT -> DetectedActivity.ON_FOOT
        ActivityType2.STILL -> DetectedActivity.STILL
        ActivityType2.UNKNOWN -> DetectedActivity.UNKNOWN
        ActivityType2.TILTING -> DetectedActivity.TILTING
        ActivityType2.WALKING -> DetectedActivity.WALKING
        ActivityType2.RUNNING -> DetectedActivity.RUNNING
    }

    private fun createPendingIntent(
        isWorkManagerFeatureEnabled: Boolean,
        flags: Int,
    ): PendingIntent? {
        // Mutable, so Play services can add the transition result to the intent.
        val baseFlags =
            flags or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        // Broadcast path for the WorkManager feature, service path otherwise.
        return if (isWorkManagerFeatureEnabled) {
            val intent = Intent(context, ActivityReceiver::class.java)
            // Delivery to a stopped app is permitted on both paths.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            PendingIntent.getBroadcast(context, requestCode, intent, baseFlags)
        } else {
            val intent = Intent(context, SessionService::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.action = activityAction
            PendingIntent.getService(context, requestCode, intent, baseFlags)
        }
    }
}
