package unnamed

import android.os.Looper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoUpdaterTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun userDataSetsTheToDoCounts() {
        val koin = GlobalContext.get()
        val storage = koin.get<TodoStorage>()
        val user = """{"id":"child-1","totalCount":3,"doneCount":1,"todos":{"b":{"order":2},"a":{"order":1}}}"""
        koin.get<LegacyUserProvider>().flow.tryEmit(Json.parseToJsonElement(user).jsonObject)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // the updater sets the counts one after the other on its own thread
            if (storage.totalCount == 3 && storage.doneCount == 1) return
            Thread.sleep(25)
        }
        fail("the to-do counts were not kept")
    }
}
