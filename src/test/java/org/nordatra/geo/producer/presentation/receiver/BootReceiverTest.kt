/*
 * Checks that the boot-completed broadcast makes BootReceiver schedule job 45635602, run by
 * BootJobSchedulerService. setUp initialises the SDK against a LocalBackend before the receiver
 * runs. tearDown shuts the backend down and stops Koin so the next test can start its own.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.app.Application
import android.app.Notification
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.session.SdkHolder
import app.session.SessionComponents
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.geo.producer.presentation.service.BootJobSchedulerService
import org.robolectric.RobolectricTestRunner
import unnamed.NotificationConfig
import unnamed.SuspendActions

/** The SDK's entry points as Android reaches them: the boot broadcast. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    /**
     * Started while the test instance is built, so the SDK can reach it from setUp onward.
     */
    private val backend = LocalBackend().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        val actions = object : SuspendActions {
            override suspend fun onRealTimeOn() = Unit
            override suspend fun onStop() = Unit
            override suspend fun onPause() = Unit
            override suspend fun onResume() = Unit
        }
        // Initialised before the receiver runs, so the receiver finds the SDK's objects it needs.
        SdkHolder.init(context, SessionComponents(actions, {}, NotificationConfig(7, Notification())))
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun bootBroadcastSchedulesTheBootJob() {
        // delivered to this receiver alone (the app's other boot receivers need WorkManager)
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        // getPendingJob returns null if nothing is scheduled under this id, and the !! below then
        // fails the test.
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(45635602)
        assertEquals(BootJobSchedulerService::class.java.name, job!!.service.className)
    }
}
