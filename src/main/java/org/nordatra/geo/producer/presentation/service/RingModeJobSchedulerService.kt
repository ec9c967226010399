/*
 * Runs a JobScheduler job that starts SessionService with a ring-mode intent, unless a session is
 * already running. onStartJob pauses the process manager's kill timer and registers the job with
 * it. When no session is started, it copies the ring mode from the job extras into the cached
 * intent and binds to SessionService. onServiceConnected then delivers that intent through
 * startService and unbinds.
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
internal class RingModeJobSchedulerService : JobService(), ServiceConnection {

    /**
     * Built once per service instance, so a second job run on the same instance overwrites the
     * ring-mode extra on this one Intent.
     */
    private val ringModeIntent by lazy {
        createRingModeIntent(
            this
        )
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        logInfo(TAG, "On service connected")
        try {
            applicationContext.startService(ringModeIntent)
        } catch (e: Exception) {
            logThrowable(TAG, e)
        }
        // Unbinding follows startService even when that call threw, so the binding is never left
        // open.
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
                processManager.registerJob(this@RingModeJobSchedulerService, params)
            }
        return if (producerRegistry
                .sdk
                .sessionManager()
                .isStarted()
        ) {
            logDebug(TAG, "All ready started")
            true
        } else {
            // getInt yields 0 when the job extras lack the key, and that 0 is forwarded as the
            // ring mode.
            ringModeIntent.putExtra(
                "KeyRingMode",
                params.extras.getInt("KeyRingMode")
            )
            // Only a failed bind returns false and ends the job. Otherwise the job stays running
            // until jobFinished is called for it elsewhere.
            applicationContext.bindService(ringModeIntent, this, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        logInfo(TAG, "On stop job")
        return false
    }

    companion object {

        private const val TAG = "RingModeJobSchedulerService"

        private fun createRingModeIntent(
            service: RingModeJobSchedulerService
        ): Intent {
            return Intent(
                service.applicationContext,
                SessionService::class.java
            ).apply { action = "ActionRingMode" }
        }
    }
}
