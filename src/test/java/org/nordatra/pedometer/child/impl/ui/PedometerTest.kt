/*
 * Seeds the local backend's per-day step counts and attaches the pedometer through the app's
 * FragmentAttacher into a bare activity. It waits for the counter, level and week diagram to show
 * those counts. Without ACTIVITY_RECOGNITION, only the permission layout is visible.
 */
package org.nordatra.pedometer.child.impl.ui

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import localbackend.LocalBackend
import localbackend.Steps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.R
import org.nordatra.uikit.child.components.DiagramView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentAttacher

/** The pedometer, attached as the code attaches it, shows the steps the backend has for each day. */
@RunWith(RobolectricTestRunner::class)
class PedometerTest {

    /**
     * lateinit because each test starts a fresh backend in setUp and shuts it down in tearDown.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend().start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun todaysAndTheWeeksStepsShown() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        (0..7).forEach { Steps.days[day.format(Date(System.currentTimeMillis() - it * 86_400_000L))] = 6200 - it * 100 }
        val activity = attach()

        awaitUntil { activity.findViewById<TextView>(R.id.stepCounterTextView)!!.text.toString() == "6200" }
        // 6200 steps reach the second level; the week shows the last seven days
        assertEquals("Walker", activity.findViewById<TextView>(R.id.levelName)!!.text.toString())
        // Bars run from oldest to newest: it = 0 gives 6200 - 6 * 100 = 5600, and it = 6 gives
        // today's 6200. The 5500 of seven days ago is therefore left out.
        assertEquals((0..6).map { 6200 - (6 - it) * 100 }, activity.findViewById<DiagramView>(R.id.weekStepsDiagram)!!.bars.map { it.value })
    }

    @Test
    fun withoutThePermissionItIsAskedFor() {
        val activity = attach()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permissionLayout)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pedometerCard)!!.visibility)
    }

    private fun attach(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GlobalContext.get().get<FragmentAttacher>().attachToContainer(activity.supportFragmentManager, android.R.id.content)
        // Runs the transactions and tasks the attach posted to the main looper before the test
        // looks at any views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // Up to 400 passes with 25 ms sleeps, about 10 s of real time; idle runs only tasks
        // already due, not delayed ones.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }
}
