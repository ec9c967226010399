/*
 * Tracks one high-priority event and polls until the local backend has received events and the
 * analytics storage is empty. It then checks the single event sent under the app's uid.
 */
package unnamed

import kotlin.concurrent.thread
import localbackend.LocalBackend
import localbackend.analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A high-priority event goes out to the analytics service and leaves the app's event database. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSendTest {

    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun trackedEventIsSentAndRemoved() {
        val koin = GlobalContext.get()
        koin.get<AnalyticsTracker>().trackEvent("app_start", mapOf("screen" to "home"), isHighPriority = true)

        val deadline = System.currentTimeMillis() + 15_000
        // Starts non-empty so that the loop condition holds before the first read of storage.
        var stored: List<Any> = listOf(Unit)
        while ((backend.analytics.events.isEmpty() || stored.isNotEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            // Storage is read on a fresh thread that is joined at once, about every 200 ms, for at
            // most 15 s.
            thread { stored = koin.get<AnalyticsStorage>().get() }.join()
        }
        val sent = backend.analytics.events.getValue(koin.get<UidProvider>().uid()).single()
        // The action is kept as JSON, so its string form includes the quotes.
        assertEquals("\"app_start\"", sent["action"].toString())
        assertEquals(emptyList<Any>(), stored)
    }
}
