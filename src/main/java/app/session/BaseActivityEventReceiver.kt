/*
 * Subclasses only turn the intent into an ActivityEvent. onReceive saves it through locationStore
 * and asks whether it should start the activity-event trigger. If so, it hands the stored id to
 * SessionWorker when the worker is enabled, or otherwise to ActivityEventJobSchedulerService as a
 * job. The work runs on the IO dispatcher while the receive call blocks.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.app.job.JobInfo
import android.os.PersistableBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.nordatra.geo.producer.presentation.service.ActivityEventJobSchedulerService
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.Logger5
import unnamed.ProducerRegistry

/**
 * Activity updates (ActivityEventManager): the event is stored, and when its confidences reach the
 * trigger's limit a session starts for the stored id, by the worker or by the job service.
 */
abstract class BaseActivityEventReceiver : BroadcastReceiver() {

    abstract fun parseActivityEvent(intent: Intent): ActivityEvent?

    override fun onReceive(context: Context, intent: Intent) {
        Logger5.logInfo(TAG, "On receive")
        // A null event returns before goAsync, so there is no pending result to finish.
        val activityEvent = parseActivityEvent(intent) ?: return
        val sdk = ProducerRegistry.sdk
        val pendingResult = goAsync()
        runBlocking(Dispatchers.IO) {
            // A null id means nothing was stored, so nothing starts.
            val activityId = sdk.locationStore.saveActivityEvent(activityEvent) ?: return@runBlocking
            if (!sdk.locationStore.isNeedStartActivityEventTrigger(activityEvent)) return@runBlocking
            if (sdk.locationStore.isWorkerEnabled()) {
                SessionWorker.startNow(context, "ActionActivityEvent", "KeyActivityId" to activityId)
            } else {
                JobInfo
                    .Builder(JOB_ID, ComponentName(context, ActivityEventJobSchedulerService::class.java))
                    .setExtras(PersistableBundle().apply { putLong("KeyActivityId", activityId) })
                    .scheduleJob(context, tag = TAG)
            }
        }
        // Called after runBlocking returns, completing the broadcast.
        pendingResult.finish()
    }

    companion object {
        private const val TAG = "ActivityEventReceiver"
        private const val JOB_ID = 45635603
    }
}
