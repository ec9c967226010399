/*
 * Runs a JobScheduler job that starts SessionService with a boot intent, unless a session is
 * already running. onStartJob pauses the process manager's kill timer, registers the job with it,
 * and binds to SessionService when needed. onServiceConnected then delivers the boot intent
 * through startService and unbinds.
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
internal class BootJobSchedulerService : JobService(), ServiceConnection {

    /**
     * Created once per service instance on first use and carries only the action, with no extras.
     */
    private val bootIntent by lazy {
        createBootIntent(
            this
        )
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        logInfo(TAG, "On service connected")
        try {
            applicationContext.startService(bootIntent)
        } catch (e: Exception) {
            logThrowable(TAG, e)
        }
        // The binding is released even when startService threw.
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
                processManager.registerJob(this@BootJobSchedulerService, params)
            }
        // Both branches keep the job alive, with true or a successful bind. Only a failed
        // bindService returns false and ends the job.
        return if (producerRegistry.sdk.sessionManager().isStarted()) {
            logDebug(TAG, "All ready started")
            true
        } else {
            applicationContext.bindService(bootIntent, this, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        logInfo(TAG, "On stop job")
        return false
    }

    companion object {

        private const val TAG = "BootJobSchedulerService"

        private fun createBootIntent(service: BootJobSchedulerService): Intent {
            return Intent(
                service.applicationContext, SessionService::class.java
            ).apply { action = "ActionBoot" }
        }
    }
}
