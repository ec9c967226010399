/*
 * Builds LockStatusRepositoryImpl from an in-memory Room database, an API client that the app's
 * ApiServiceProvider builds against a local backend, and a private preferences file, and then
 * checks the lock decisions. The backend keys its locks by session token. The first test seeds the
 * empty-token entry and forces an update; the second seeds nothing and checks that the unlocked
 * status is stored.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.LockStatusState
import localbackend.lockStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.appusage.child.data.local.LockStatusDatabase
import org.robolectric.RobolectricTestRunner

/**
 * Screen-time lock: the parent's lock list comes from the server through the app's API client, is
 * stored through the Room database, and decides whether an app is locked.
 */
@RunWith(RobolectricTestRunner::class)
class LockStatusRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * In memory, so every test instance starts with an empty database that is gone once closed.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, LockStatusDatabase::class.java).build()
    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        // The database is closed before the backend is shut down and Koin is stopped.
        database.close()
        backend.shutdown()
        stopKoin()
    }

    private fun repository(): LockStatusRepositoryImpl {
        val koin = GlobalContext.get()
        // The lambda asks IdProvider each time it is called, instead of taking one fixed value.
        val api = koin.get<ApiServiceProvider>()
            .createService(LockStatusApi::class.java, { koin.get<IdProvider>().provide() }, SerializerType.Kotlin)
        // Its own file name, so this state stays apart from the app's other preferences.
        val prefs = context.getSharedPreferences("lock_status_test", Context.MODE_PRIVATE)
        return LockStatusRepositoryImpl(prefs, database.getLockStatusDao(), api, GuardAnalytics(koin.get()))
    }

    @Test
    fun listedAppIsLockedAfterUpdate() = runBlocking {
        // no user is signed in: the app asks with an empty session token
        backend.lockStatus.locks[""] = LockStatusState.Lock(lockedApps = listOf("com.example.game"))
        val repository = repository()

        // forceUpdateLockStatus must fetch and report success before the local check below can see
        // the lock.
        assertTrue(repository.forceUpdateLockStatus())
        assertEquals(AppLockState.ListedLock, repository.checkIsAppLocked("com.example.game"))
        // An app that is not in the list stays NotLocked even while a lock exists.
        assertEquals(AppLockState.NotLocked, repository.checkIsAppLocked("com.example.maps"))
    }

    @Test
    fun observingAnUnlockedStatusKeepsItStored() = runBlocking {
        // Nothing is seeded, so the status comes from the backend's answer with no lock.
        val repository = repository()

        assertTrue(repository.updateLockStatusIfNeed())
        assertEquals(PhoneLockState.Unlocked, repository.observePhoneLockStatus().first())
        // The status read above must also have been written to the database.
        assertNotNull(database.getLockStatusDao().getLockStatus())
    }
}
