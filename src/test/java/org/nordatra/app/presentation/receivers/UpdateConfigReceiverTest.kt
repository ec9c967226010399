package org.nordatra.app.presentation.receivers

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonPrimitive
import localbackend.LocalBackend
import localbackend.config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.ConfigRepository

@RunWith(RobolectricTestRunner::class)
class UpdateConfigReceiverTest {

    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    /** Sends the broadcast as the SDK does and waits until the receiver has finished it; true once it has. */
    private fun refreshByBroadcast(): Boolean {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.sendBroadcast(Intent(context, UpdateConfigReceiver::class.java))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val receiver = shadowOf(context).registeredReceivers
            .map { it.broadcastReceiver }.filterIsInstance<UpdateConfigReceiver>().single()
        val finished = { shadowOf(shadowOf(receiver).originalPendingResult).future.isDone }
        val until = System.currentTimeMillis() + 10_000
        while (!finished() && System.currentTimeMillis() < until) Thread.sleep(20)
        return finished()
    }

    @Test
    fun configBroadcastStoresTheServersConfigThatIsReadBack() {
        val koin = GlobalContext.get()
        val repository = koin.get<ConfigRepository>()
        // before any refresh the bundled default is read
        assertEquals(3600L, repository.config.ttl)
        assertEquals("https://example.org/faq/", koin.get<AppConfig>().getFaqUrl())
        backend.config.config["ttl"] = JsonPrimitive(7200)
        backend.config.config["faqLink"] = JsonPrimitive("https://example.org/help/")

        assertTrue(refreshByBroadcast())

        assertEquals(7200L, repository.config.ttl)
        assertEquals("https://example.org/help/", koin.get<AppConfig>().getFaqUrl())
        // the stored copy is what a new start reads
        assertEquals(7200L, ConfigRepository(koin.get(), koin.get(), { error("no default") }, koin.get(), koin.get(), koin.get()).config.ttl)
    }

    @Test
    fun anInvalidServerConfigIsNotStored() {
        val repository = GlobalContext.get().get<ConfigRepository>()
        backend.config.config["ttl"] = JsonPrimitive("soon")

        assertTrue(refreshByBroadcast())
        Thread.sleep(200)

        assertEquals(3600L, repository.config.ttl)
        assertFalse(repository.lastCacheTime > 0)
    }
}
