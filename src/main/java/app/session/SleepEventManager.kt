/*
 * Registers and removes Google Play services sleep segment updates, which are delivered as
 * broadcasts to SleepEventReceiver. Subscribe and unsubscribe both build the PendingIntent from
 * the same request code and receiver intent, and that shared identity is how unsubscribe finds the
 * registration subscribe made. Each Play services call blocks through Tasks.await for up to the
 * task's maxWait in milliseconds, so neither method may run on the main thread. Failures, timeouts
 * and a missing permission or intent are logged and never thrown.
 */
package app.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.concurrent.TimeUnit

import org.nordatra.geo.producer.presentation.receiver.SleepEventReceiver

import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.SleepSegmentRequest
import com.google.android.gms.tasks.Tasks
import unnamed.Logger5
import unnamed.toLogMessage

internal class SleepEventManager(
    private val context: Context,
    private val permissionInteractor: PermissionChecker
) {

    private val client by lazy { createClient() }

    /**
     * Lint is silenced because the activity recognition check below guards the request.
     */
    @SuppressLint("MissingPermission")
    fun subscribe(task: TrackingEvent.StartSleepEvent) {
        if (permissionInteractor.hasActivityRecognition()) {
            createPendingIntent(
                PendingIntent.FLAG_UPDATE_CURRENT
            )?.let { pendingIntent ->
                try {
                    // Tasks.await throws on task failure, on timeout after maxWait and on
                    // interruption, and the catch turns each of these into a warning.
                    Tasks.await(
                        client.requestSleepSegmentUpdates(
                            pendingIntent,
                            SleepSegmentRequest.getDefaultSleepSegmentRequest()
                        ),
                        task.maxWait,
                        TimeUnit.MILLISECONDS
                    )
                    Logger5.logInfo(TAG, "Subscribed")
                } catch (e: Exception) {
                    Logger5.logWarning(TAG, "Not subscribed - ${e.toLogMessage()}")
                }
            } ?: Logger5.logWarning(TAG, "Not subscribed - no intent")
        } else {
            Logger5.logWarning(TAG, "Not subscribed - no permission")
        }
    }

    fun unsubscribe(task: TrackingEvent.StopSleepEvent) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, for example when
        // subscribe never ran or a previous unsubscribe cancelled it.
        createPendingIntent(
            PendingIntent.FLAG_NO_CREATE
        )?.let { pendingIntent ->
            try {
                Tasks.await(client.removeSleepSegmentUpdates(pendingIntent), task.maxWait, TimeUnit.MILLISECONDS)
                Logger5.logInfo(TAG, "Unsubscribed")
            } catch (e: Exception) {
                Logger5.logWarning(TAG, "Not unsubscribed - ${e.toLogMessage()}")
            } finally {
                // The intent is cancelled even when removal fails or times out, so a later
                // unsubscribe gets null and logs that there is no intent.
                pendingIntent.cancel()
            }
        } ?: Logger5.logWarning(TAG, "Not unsubscribed - no intent")
    }

    private fun createPendingIntent(flags: Int): PendingIntent? {
        // Mutable on every version; Android 12 on needs FLAG_MUTABLE, before it mutable is the default
        val updatedFlags = flags or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(context, SleepEventReceiver::class.java).apply {
                // Lets the broadcast reach the app while it is in the stopped state.
                addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            },
            updatedFlags
        )
    }

    private fun createClient(): ActivityRecognitionClient = ActivityRecognition.getClient(context)

    private companion object {
        // Part of the PendingIntent identity, so changing it would leave registrations made with
        // the old value unreachable by unsubscribe.
        const val REQUEST_CODE = 6748801
        const val TAG = "SleepEventManager"
    }
}
