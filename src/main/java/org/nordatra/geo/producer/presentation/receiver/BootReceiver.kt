/*
 * Starts the session pipeline on a broadcast unless a session is already running. It uses either a
 * SessionWorker run with action "ActionBoot" or a JobScheduler job bound to
 * BootJobSchedulerService, chosen by the location store's worker flag.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.session.scheduleJob
import org.nordatra.geo.producer.presentation.service.BootJobSchedulerService
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.Logger5 as Logger
import unnamed.ProducerRegistry

class BootReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        Logger.logInfo(TAG, "On receive")
        val sdk = ProducerRegistry.sdk
        // If a session has already started, the broadcast does nothing, so nothing is started
        // twice.
        if (sdk.sessionManager().isStarted()) return
        val useWorker = sdk.locationStore.isWorkerEnabled()

        val element = "ActionBoot"
        if (useWorker) {
            SessionWorker.startNow(context, action = element)
        } else {
            // The fixed job ID identifies this job to JobScheduler, and scheduling again with the
            // same ID replaces any pending job with that ID.
            JobInfo
                .Builder(
                    45635602,
                    ComponentName(
                        context,
                        BootJobSchedulerService::class.java
                    )
                )
                .scheduleJob(context, tag = TAG)
        }
    }

    companion object {
        private const val TAG = "BootReceiver"
    }
}
