package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localbackend.LocalBackend
import localbackend.Users
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoUpdaterTest {

    private val backend = LocalBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun theUsersDataFromTheBackendSetsTheToDoCounts() {
        val koin = GlobalContext.get()
        val storage = koin.get<TodoStorage>()
        val interactor = koin.get<AuthenticationInteractor>()
        val user = runBlocking { interactor.register().getOrThrow() }
        val todos = """{"totalCount":3,"doneCount":1,"todos":{"b":{"order":2},"a":{"order":1}}}"""
        // Throws if the backend holds no account under the new token; the parsed top-level keys
        // are added to that account's data.
        Users.current.accounts[user.token]!!.data.putAll(Json.parseToJsonElement(todos).jsonObject)
        runBlocking { interactor.reloadUser(user.token).getOrThrow() }
        // 200 polls with a 25 ms sleep between them give the updater at least 5 seconds before the
        // test fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // the updater sets the counts one after the other on its own thread
            if (storage.totalCount == 3 && storage.doneCount == 1) return
            Thread.sleep(25)
        }
        fail("the to-do counts were not kept")
    }
}
