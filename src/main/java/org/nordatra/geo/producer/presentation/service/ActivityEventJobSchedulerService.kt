/*
 * Runs a JobScheduler job that starts SessionService with an activity-event intent, unless a
 * session is already running. onStartJob pauses the process manager's kill timer and registers the
 * job with it. If no session is started, it copies the activity id from the job extras into the
 * cached intent and binds to SessionService. onServiceConnected then delivers that intent through
 * startService and drops the binding.
 */
package org.nordatra.geo.producer.presentation.service

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import unnamed.Logger5.logDebug
import unnamed.Logger5.logInfo
import unnamed.Logger5.logThrowable
import unnamed.ProducerRegistry

@SuppressLint("SpecifyJobSchedulerIdRange")
internal class ActivityEventJobSchedulerService : JobService(), ServiceConnection {

    /**
     * Built once per service instance on first use, so each later job run overwrites the extra on
     * this same Intent.
     */
    private val activityIntent by lazy {
        createActivityIntent(
            this
        )
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        logInfo(TAG, "On service connected")
        try {
            applicationContext.startService(activityIntent)
        } catch (e: Exception) {
            logThrowable(TAG, e)
        }
        // Unbinding runs even when startService threw, so a failed start leaves no binding behind.
        applicationContext.unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        logInfo(TAG, "On service disconnected")
    }

    override fun onStartJob(params: JobParameters): Boolean {
        logInfo(TAG, "On start job")
        val producerRegistry = ProducerRegistry
        producerRegistry.sdk
            .processManager()
            .let { processManager ->
                processManager.stopKillTimer()
                processManager.registerJob(this@ActivityEventJobSchedulerService, params)
            }
        return if (producerRegistry.sdk.sessionManager().isStarted()) {
            logDebug(TAG, "All ready started")
            true
        } else {
            // When the job extras lack the key, getLong gives 0L, and that value is passed on.
            activityIntent.putExtra(
                "KeyActivityId",
                params.extras.getLong("KeyActivityId")
            )
            // Returns false only when the bind fails, which ends the job at once. Returning true
            // keeps the job running until jobFinished is called for it, and this class never calls
            // it itself.
            applicationContext.bindService(activityIntent, this, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        logInfo(TAG, "On stop job")
        return false
    }

    companion object {

        private const val TAG = "BootJobSchedulerService"

        private fun createActivityIntent(
            service: ActivityEventJobSchedulerService
        ): Intent {
            return Intent(
                service.applicationContext, SessionService::class.java
            ).apply { action = "ActionActivityEvent" }
        }
    }
}
