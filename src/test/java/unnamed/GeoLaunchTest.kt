/*
 * Drives the Application through two starts under Robolectric, against a local backend, and checks
 * that the tracking SDK is asked to activate the producer for the child's geo uuid. The SDK's
 * content provider and bound service are built by hand and registered with the shadow application,
 * so the SDK's calls from this package reach them. The session service that the app starts is then
 * run, and the producer state is polled until it reads ACTIVATED. After the test the backend is
 * shut down and Koin is stopped, so the next Application start begins fresh.
 */
package unnamed

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.session.SdkHolder
import app.session.SessionComponents
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.App
import org.nordatra.geo.producer.presentation.provider.ActivationProvider
import org.nordatra.geo.producer.presentation.service.ConnectionService
import org.nordatra.geo.producer.presentation.service.SessionService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentProvider

/** The app's start hands the signed-in child's geo uuid to the tracking SDK, which starts a session. */
@RunWith(RobolectricTestRunner::class)
class GeoLaunchTest {

    /**
     * Records every request it receives in calls; the last assertion counts them by method name.
     */
    private val backend = LocalBackend().start()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun tearDown() {
        backend.shutdown()
        // Koin refuses a second start while one is running, so stopping it lets the next test's
        // Application start its modules again.
        stopKoin()
    }

    @Test
    fun signedInStartActivatesTheProducerAndStartsASession() {
        // These callbacks do nothing, because the test only watches the start intent and the
        // producer state.
        val actions = object : SuspendActions {
            override suspend fun onRealTimeOn() = Unit
            override suspend fun onStop() = Unit
            override suspend fun onPause() = Unit
            override suspend fun onResume() = Unit
        }
        // The SDK is initialised with these callbacks before the app starts, so the starts below
        // drive this instance.
        SdkHolder.init(app, SessionComponents(actions, {}, NotificationConfig(7, Notification())))
        // the SDK's provider and bound service as Android reaches them from this package
        val provider = Robolectric.buildContentProvider(ActivationProvider::class.java).create("${app.packageName}.ActivationProvider").get()
        Shadow.extract<ShadowContentProvider>(provider).setCallingPackage(app.packageName)
        val bind = Intent().setClassName(app, ConnectionService::class.java.name)
        val binder = Robolectric.buildService(ConnectionService::class.java, bind).create().get().onBind(bind)
        // Without this, bindService for the intent would find no service; with it, the connection
        // gets the binder of the service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, ConnectionService::class.java), binder)
        // the app starts without a user, then again with a signed-in child
        app.onCreate()
        // getOrThrow fails the test at once if sign-up returns a failure, so the second start
        // really has a signed-in child.
        runBlocking { GlobalContext.get().get<AuthenticationInteractor>().register().getOrThrow() }
        app.onCreate()

        // Each round drains started-service intents until one targets SessionService, and intents
        // for other services are used up on the way; await repeats the drain while idling the main
        // looper.
        val started = await { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SessionService::class.java.name } }
        val uuid = GlobalContext.get().get<GeoUuidRepository>().getUuid().toString()
        assertEquals("Activate", started.getStringExtra("KeyApplicationReason"))
        // The producer stays ACTIVATING until the session itself has registered with the backend.
        assertEquals(ProducerState.ACTIVATING, ProducerRegistry.readProducerState(app, uuid))
        // the session that the SDK starts registers the producer with the stand-in
        val session = Robolectric.buildService(SessionService::class.java, started).create().startCommand(0, 1)
        // await needs a non-null value, so takeIf turns any state other than ACTIVATED into null
        // and keeps it polling.
        await { ProducerRegistry.readProducerState(app, uuid).takeIf { it == ProducerState.ACTIVATED } }
        assertTrue(backend.geo.tokens.containsKey(uuid))
        // the start without a user asked for no uuid
        assertEquals(1, backend.calls.count { it.method == "user.getGeoUuid" })
        // Destroys the session service so its work does not run on into the next test.
        session.destroy()
    }

}
