/*
 * Checks the screen-time jobs against a LocalBackend for token "tok". A forced lock-status update
 * starts UpdateLockStatusService, which the test runs itself; the repository then reports the
 * phone lock, and the countdown fragment shows the time left. Sending usage data enqueues unique
 * work, which the test driver releases; the work posts the device's launchable apps to the
 * backend. WorkManager is set up in test mode before the user is saved, so the updater can enqueue
 * work.
 */
package org.nordatra.appusage.child.data

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.nordatra.appusage.child.R
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localbackend.LocalBackend
import localbackend.LockStatusState
import localbackend.appBlock
import localbackend.lockStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppLockRepository
import unnamed.LockStatusUpdater
import unnamed.PhoneLockState
import unnamed.UserSession
import unnamed.UserStorage

/** Screen time: the lock status is fetched by the forced update service, the apps and their usage are sent. */
@RunWith(RobolectricTestRunner::class)
class LockStatusJobsTest {

    private lateinit var backend: LocalBackend
    private val koin get() = GlobalContext.get()
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = LocalBackend().start()
        // Test mode lets the test driver mark work constraints as met instead of waiting on real
        // device conditions.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        koin.get<UserStorage>().saveUser(UserSession(id = "child-1", token = "tok"))
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun forcedUpdateFetchesAndSavesThePhoneLock() = runBlocking {
        // One hour ahead, so the countdown below shows less than one hour.
        val until = Date(System.currentTimeMillis() + 3_600_000)
        backend.lockStatus.locks["tok"] = LockStatusState.Lock(lockedUntil = until)

        koin.get<LockStatusUpdater>().updateLockStatus(context, force = true)
        // The update only starts the service, so the test takes the start intent and runs the
        // service itself.
        val started = shadowOf(context).nextStartedService
        assertEquals(UpdateLockStatusService::class.java.name, started.component?.className)
        Robolectric.buildService(UpdateLockStatusService::class.java, started).create().startCommand(0, 1)

        // Waits up to 10 s for the first Locked state and skips any state before it.
        val state = withTimeout(10_000) {
            koin.get<AppLockRepository>().observePhoneLockStatus().first { it is PhoneLockState.Locked }
        }
        // Compared in whole seconds, so lost milliseconds in the saved date do not fail the test.
        assertEquals(until.time / 1000, (state as PhoneLockState.Locked).lockUntilDate.time / 1000)

        // the locked countdown shows the time left
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The countdown fragment is placed in the activity's content view.
        koin.get<LockStatusUpdater>().showLockedCountDown(activity.supportFragmentManager, android.R.id.content)
        val timer = { activity.findViewById<TextView>(R.id.timer)?.text?.toString().orEmpty() }
        // Up to 100 rounds, each moving the main looper's clock 100 ms ahead, until the timer
        // shows any text.
        repeat(100) {
            if (timer().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        // H:MM:SS form with hours 00 or 01, since the lock ends an hour after its start, for
        // example 00:59:58.
        assertTrue(timer(), timer().matches(Regex("0[01]:[0-5]\\d:[0-5]\\d")))
    }

    @Test
    fun usageDataSendsTheLaunchableApps() {
        koin.get<LockStatusUpdater>().sendUsageData(context)
        // single() also asserts that exactly one work item is queued under the unique name.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("AppsAndUsageSending").get().single()
        // Marks the work's constraints as met, so it can run now.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)

        // the coroutine worker runs off the main thread: wait for it to finish
        var state = WorkInfo.State.RUNNING
        // Up to 200 rounds 50 ms apart, about 10 s, re-reading the state until it is finished.
        repeat(200) {
            if (!state.isFinished) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                state = WorkManager.getInstance(context).getWorkInfoById(work.id).get()!!.state
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The backend's app list for "tok" must include this app's own package.
        assertTrue(backend.appBlock.apps.getValue("tok").any { it.packageName == context.packageName })
    }
}
