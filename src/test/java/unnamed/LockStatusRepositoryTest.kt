package unnamed

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.appusage.child.data.local.LockStatusDatabase
import org.robolectric.RobolectricTestRunner

/**
 * Screen-time lock: the parent's lock list comes from the API, is stored through the Room
 * database, and decides whether an app is locked.
 */
@RunWith(RobolectricTestRunner::class)
class LockStatusRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, LockStatusDatabase::class.java).build()

    @After
    fun tearDown() = database.close()

    private fun repository(result: LockStatusResult): LockStatusRepositoryImpl {
        val api = object : LockStatusApi {
            override suspend fun getLockStatus() = LockStatusResponse(result = result)
        }
        val tracker = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) {}
            override fun send(event: AnalyticsEvent) {}
            override fun trackEvent(eventName: String, params: Map<String, Any>, isInternalEvent: Boolean, isHighPriority: Boolean) {}
            override fun logEvent(eventName: String, params: Map<String, Any>, sendToMp: Boolean, sendToApp: Boolean) {}
            override fun logSimpleEvent(action: String, sendToMp: Boolean, sendToApp: Boolean) {}
            override fun trackEventWithValue(eventName: String, value: String) {}
        }
        val prefs = context.getSharedPreferences("lock_status_test", Context.MODE_PRIVATE)
        return LockStatusRepositoryImpl(prefs, database.getLockStatusDao(), api, GuardAnalytics(tracker))
    }

    @Test
    fun listedAppIsLockedAfterUpdate() = runBlocking {
        val repository = repository(LockStatusResult(isFullLocked = false, lockedApps = listOf("com.example.game")))

        assertTrue(repository.forceUpdateLockStatus())
        assertEquals(AppLockState.ListedLock, repository.checkIsAppLocked("com.example.game"))
        assertEquals(AppLockState.NotLocked, repository.checkIsAppLocked("com.example.maps"))
    }
}
