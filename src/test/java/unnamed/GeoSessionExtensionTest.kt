/*
 * Exercises the session extension, the hooks the Application gives the tracking SDK, against a
 * local backend that logs each request. The first test activates its own producer, starts
 * SessionService from its action intent and idles the main looper until the push token has been
 * sent; it then checks the account flag, the token, the config load and the broadcasts. The second
 * test calls onPause of GeoSessionExtensionProvider directly and moves a stored timestamp to show
 * when hasPushToken is asked. setUp resets WorkManager and signs a user up before each test, and
 * tearDown shuts the backend down and stops Koin.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.App
import org.nordatra.app.presentation.receivers.UpdateConfigReceiver
import org.nordatra.app.presentation.receivers.UpdateWarningsReceiver
import org.nordatra.geo.producer.presentation.service.SessionService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's extension of a tracking session, as the Application hands it to the SDK. */
@RunWith(RobolectricTestRunner::class)
class GeoSessionExtensionTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    /**
     * A var, so the second test can replace a backend it has shut down; tearDown shuts whichever
     * one is current.
     */
    private var backend = LocalBackend().start()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        // Must run before anything calls WorkManager.getInstance, so this test's Application
        // configuration is the one used.
        newProcessWorkManager()
        runBlocking { GlobalContext.get().get<AuthenticationInteractor>().register().getOrThrow() }
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    // by path: the app's reports of a failed call name the call's method too
    private fun calls(method: String) = backend.calls.count { it.path == "/" + method.replace('.', '/') }

    @Test
    fun aSessionStartedByItsIntentPausesThroughTheAppsExtension() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Activates this test's own producer id synchronously, so the session started next has a
        // producer to run.
        runBlocking { ProducerRegistry.sdk.getActivationInteractor().activateSync(producer) }

        // startCommand(0, 1) passes no flags and start id 1.
        val controller = Robolectric.buildService(SessionService::class.java, Intent("ActionApplication")).create().startCommand(0, 1)
        // Polls for up to 20 s of real time. The token goes out from work on other threads, so the
        // main looper is idled in 100 ms steps with short sleeps in between.
        val until = System.currentTimeMillis() + 20_000
        while (calls("user.setPushToken") == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        // the backend held no push token of the device: the account says so, and gets this install's token
        assertEquals("1", GlobalContext.get().get<StateProvider>().get()!!.settings["hasNotActualDeviceToken"])
        // single fails unless setPushToken was called exactly once; the token is read from the
        // request's JSON body.
        val sent = backend.calls.single { it.path == "/user/setPushToken" }.json()["pushToken"]?.jsonPrimitive?.content
        assertEquals(GlobalContext.get().get<TokenStore>().getToken(false), sent)
        // blockingGet waits until the config load has finished, and the load must report true.
        assertTrue(GlobalContext.get().get<ConfigSource>().load().blockingGet())
        // Only explicit broadcasts carry a component; implicit ones map to null and are dropped.
        val receivers = shadowOf(app).broadcastIntents.mapNotNull { it.component?.className }
        assertTrue(receivers.containsAll(listOf(UpdateWarningsReceiver::class.java.name, UpdateConfigReceiver::class.java.name)))
        controller.destroy()
    }

    @Test
    fun thePushTokensValidityIsAskedOnceAnHourAndAgainAfterAFailure() = runBlocking {
        // Built directly, so only onPause's token check runs, with no session around it.
        val extension = GeoSessionExtensionProvider(app, GlobalContext.get().get())
        // The extension reads its last-check time from this file and key, in epoch seconds, which
        // is what stampedSecondsAgo writes.
        val stamps = app.getSharedPreferences("last_token_validity_state_update", Context.MODE_PRIVATE)
        fun stampedSecondsAgo(seconds: Long) =
            stamps.edit().putLong("key_last_update_token_timestamp", System.currentTimeMillis() / 1000 - seconds).commit()

        // No stamp exists yet, so the first pause asks.
        extension.onPause()
        assertEquals(1, calls("user.hasPushToken"))
        // within the hour: not asked again
        stampedSecondsAgo(3590)
        extension.onPause()
        assertEquals(1, calls("user.hasPushToken"))
        // past the hour, or a stamp in the future: asked
        stampedSecondsAgo(3700)
        extension.onPause()
        stampedSecondsAgo(-600)
        extension.onPause()
        assertEquals(3, calls("user.hasPushToken"))

        // no answer: no stamp, so the next pause asks again
        stampedSecondsAgo(3700)
        // With the backend down the call fails and no stamp is written. The new backend's log
        // starts empty, so its count of 1 is the retry on the next pause.
        backend.shutdown()
        extension.onPause()
        backend = LocalBackend().start()
        extension.onPause()
        assertEquals(1, calls("user.hasPushToken"))
    }
}
