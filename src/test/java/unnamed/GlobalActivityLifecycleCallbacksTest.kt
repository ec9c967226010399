/*
 * Creates one plain Activity under Robolectric with the font scale set to 1.3 and checks what the
 * Application's activity callbacks did. The font scale is back to 1.0, sensor portrait is
 * requested, the analytics session number is 1 and the installation id is marked as tracked. The
 * store is read before and after creation, which shows that creation made the change.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Application's activity callbacks: each new activity gets the default font scale and the
 * portrait lock, the session number is kept, and the first activity reports the install's id and
 * the sensors once.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalActivityLifecycleCallbacksTest {

    /**
     * Receives the reports the first activity sends.
     */
    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun activityCreationRunsTheAppWideSetUp() {
        // Set above 1.0 so that the reset to 1.0 can be seen.
        RuntimeEnvironment.setFontScale(1.3f)
        val koin = GlobalContext.get()
        val store = koin.get<PreferencesStore>()
        assertFalse(store.isInstallationIdTracked())

        // create() alone is enough, because the callbacks asserted below have run by then.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        assertEquals(1.0f, activity.resources.configuration.fontScale)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.requestedOrientation)
        assertEquals(1, koin.get<SharedPreferences>().getInt("server_analytics_session_number", 0))
        assertTrue(store.isInstallationIdTracked())
        // the sensors went out with the first activity: the store answers no more
        assertFalse(store.consumeSensorsSent())
    }
}
