/*
 * Round-trip test. It starts from the loaded config, changes fields of several kinds (flags, sets,
 * durations, a limit, an enum priority), saves, and compares the result with what a second
 * instance loads.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The SDK's stored trigger configuration reads back as it was saved. */
@RunWith(RobolectricTestRunner::class)
class GeoProducerPreferencesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun triggerConfigurationSurvivesSaveAndLoad() {
        val preferences = GeoProducerPreferences(context)
        // Starting from loadActivityConfig leaves fields not listed at their loaded values, so
        // only the listed ones are tested against storage.
        val saved = preferences.loadActivityConfig().copy(
            isActivityEnabled = false,
            activities = setOf(ActivityType.STILL, ActivityType.RUNNING),
            activityMaxWait = 1_234L,
            activityMinTime = 5_678L,
            activityEventActivities = setOf(ActivityType.IN_VEHICLE),
            activityEventLimit = 55,
            passiveFusedPriority = LocationPriority.HIGH_ACCURACY,
            isTimerEnabled = false,
            timerDelay = 42L
        )

        preferences.saveActivityConfig(saved)

        // A fresh instance makes the comparison read from storage rather than from the object that
        // saved.
        assertEquals(saved, GeoProducerPreferences(context).loadActivityConfig())
    }
}
