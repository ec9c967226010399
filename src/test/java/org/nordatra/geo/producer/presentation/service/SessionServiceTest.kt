/*
 * Runs sessions of a signed-in child end to end: SessionService is driven by its start intent,
 * fixes come from the shadow location manager, and the LocalBackend receives what is sent. setUp
 * signs a child in, starts the app so its first session activates the producer, stores
 * location-manager settings and runs that first session. Only then can the tests start more
 * sessions through ConnectionService's binder. runSession drives a session until it stops itself,
 * and sentLatitudes, unsent and realtimeStates read the results back from the backend and the
 * session database.
 */
package org.nordatra.geo.producer.presentation.service

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.DatabaseHolder
import app.session.GeoProducerPreferences
import app.session.LocationProvider
import braledex.Coords
import geo.socket.SocketCommandType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.App
import org.nordatra.geo.producer.presentation.provider.ActivationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentProvider
import unnamed.await
import unnamed.AuthenticationInteractor
import unnamed.GeoUuidRepository
import unnamed.IConnectionService
import zaldatia.AndroidCoordinatesProvider
import zaldatia.ConfigAndroid
import zaldatia.FusedLiveConfig
import zaldatia.GeoStorageConfig
import zaldatia.MonitoringConfig

/**
 * Sessions of a signed-in child, started through ConnectionService's binder and run by
 * SessionService's start intent, send the fixes they store.
 */
@RunWith(RobolectricTestRunner::class)
class SessionServiceTest {

    /**
     * A var because one test shuts it down and puts a new backend in its place.
     */
    private var backend = LocalBackend().start()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val db = DatabaseHolder(app)
    /**
     * The shadow is used to enable the GPS provider, to see registered listeners and to deliver
     * simulated fixes.
     */
    private val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private lateinit var connection: IConnectionService
    /**
     * Set in setUp from GeoUuidRepository once the app has created the producer's UUID.
     */
    private lateinit var producer: String

    @Before
    fun setUp() {
        // Granted before the app starts, so the SDK may request location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the server's configuration: fixes from the location manager, a fix is kept when it moved
        // 100 m, the session stops when three fixes lie within 5 m
        backend.geo.configuration = ConfigAndroid.newBuilder()
            .setGeoStorageConfig(GeoStorageConfig.newBuilder().setOfflineMaxCount(10))
            .setMonitoringConfig(MonitoringConfig.newBuilder().addCoordinateSources(AndroidCoordinatesProvider.LOCATION_MANAGER)
                .setMainCoordinateSource(AndroidCoordinatesProvider.LOCATION_MANAGER))
            .setFusedLiveConfig(
                FusedLiveConfig.newBuilder().setIsEnabled(true).setDistanceSendCriteria(100).setAccuracySendCriteria(1000f)
                    .setBearingChangeSendCriteria(360f).setCountNotSendedGeoSendCriteria(1000)
                    .setIsByLocationEnabled(true).setGeoCountDontStopCriteria(3).setFilterGeoCountTime(60_000)
                    .setFilterLocationSize(10).setDistanceStopCriteria(5).setAccuracyDontStopCriteria(100)
            )
            .build().toByteArray()
        // the SDK's provider and bound service as Android reaches them from this package
        val provider = Robolectric.buildContentProvider(ActivationProvider::class.java).create("${app.packageName}.ActivationProvider").get()
        // The provider sees this package as its caller when the app activates the producer.
        Shadow.extract<ShadowContentProvider>(provider).setCallingPackage(app.packageName)
        val bind = Intent().setClassName(app, ConnectionService::class.java.name)
        val binder = Robolectric.buildService(ConnectionService::class.java, bind).create().get().onBind(bind)
        // Registered so that bindService for this intent returns the binder built here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, ConnectionService::class.java), binder)
        connection = IConnectionService.Stub.asInterface(binder)
        // the app starts with a signed-in child; its first session activates the producer
        runBlocking { GlobalContext.get().get<AuthenticationInteractor>().register().getOrThrow() }
        app.onCreate()
        // await polls until the producer UUID exists and returns it as a string.
        producer = await { GlobalContext.get().get<GeoUuidRepository>().getUuid()?.toString() }
        // Waits for the SessionService start that the first session asked for.
        val start = await { nextSessionStart() }
        // the producer's activation has cleared the SDK's settings; a configuration of an earlier
        // session: coordinates from the location manager (no fused provider under Robolectric)
        GeoProducerPreferences(app).run {
            saveTrackerSettings(
                loadTrackerSettings().copy(
                    coordinateSources = setOf(LocationProvider.LOCATION_MANAGER), coordinateInterval = 0, coordinateSmallestDisplacement = 0f
                )
            )
        }
        // The first session is run through here, so each test starts with no session still
        // pending.
        runSession(start, fixes = 1)
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun runningSessionSendsItsFixes() {
        // Asks the bound service for a session; runSession then finds the SessionService start it
        // queued.
        connection.startByApplication("test", false)
        runSession(fixes = 3)
        // the fixes 1 km apart went while the session ran; the last kept one waits for the next
        assertTrue(sentLatitudes().containsAll(listOf(55.75, 55.76)))
        // The last fix kept stays unsent until the next session sends it.
        assertEquals(1, unsent())
    }

    @Test
    fun fixesStoredWhileServerIsDownGoWithTheNextSession() {
        // Tokens and configuration are copied before shutdown so the replacement backend can be
        // given the same ones.
        val tokens = backend.geo.tokens.toMap()
        val configuration = backend.geo.configuration
        backend.shutdown()
        connection.startByApplication("test", false)
        runSession(fixes = 3)
        val stored = unsent()
        // At least the three fixes of this session stay stored while the server is down.
        assertTrue(stored >= 3)
        // the server is back with what it kept
        backend = LocalBackend().start()
        backend.geo.tokens.putAll(tokens)
        backend.geo.configuration = configuration
        connection.startByApplication("test", false)
        runSession(fixes = 1)
        // The next session sends every fix stored while the server was down, including the last
        // one, which is then the only fix kept.
        assertEquals(stored, sentLatitudes().size)
        assertEquals(1, unsent())
    }

    @Test
    fun realtimeStartByPushIsStoredAndLastsUntilTheServerEndsIt() {
        connection.startByPush("push-7", true)
        // Ensures the LIVE_OFF push is only sent until one push has gone through.
        var ended = false
        // the server ends realtime once the session is connected
        runSession(fixes = 3) { if (!ended) ended = backend.geo.push(producer, SocketCommandType.LIVE_OFF) }
        // The stored session went from realtime to not realtime.
        assertEquals(listOf(true, false), realtimeStates())
    }

    private fun realtimeStates() = runBlocking {
        db.getSessionDBSuspend().sessionLogDao().run { getById(getAllIds().max())!!.realtimeStateList.map { it.isRealtime } }
    }

    /**
     * Each payload the backend received is parsed as Coords; the latitude of the first location of
     * every coord is taken.
     */
    private fun sentLatitudes() =
        backend.geo.coordinates[producer].orEmpty().flatMap { Coords.parseFrom(it.toByteArray()).coordList }.map { it.getLocations(0).latitude }

    /**
     * The number of stored fixes not yet sent.
     */
    private fun unsent() = runBlocking { db.getSessionDBSuspend().sessionDao().countUnsent() }

    /**
     * Runs the last SessionService start asked for until the service stops itself, feeding [fixes]
     * fixes 1 km apart and then the last one again, and doing [each] on every step.
     */
    private fun runSession(start: Intent = await { nextSessionStart() }, fixes: Int, each: () -> Unit = {}) {
        // create and then onStartCommand with flags 0 and start id 1, as the platform would
        // deliver the start.
        val controller = Robolectric.buildService(SessionService::class.java, start).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        var fed = 0
        // At most 600 steps, each advancing the main looper one second and sleeping 50 ms of real
        // time; steps after the service stops itself do nothing.
        repeat(600) {
            if (!service.isStoppedBySelf) {
                each()
                // Fixes are fed only while a GPS listener is registered, so none are lost before
                // the session requests updates.
                if (locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty()) {
                    locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        // With fixes = 3 the latitudes are 55.75, 55.76 and 55.77, then 55.77
                        // again. The repeated fix lets three fixes lie within the 5 m stop
                        // distance.
                        latitude = 55.75 + 0.01 * minOf(fed++, fixes - 1); longitude = 37.61; accuracy = 8f; time = System.currentTimeMillis()
                    })
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
        }
        // Fails if the session did not stop itself within the 600 steps.
        assertTrue(service.isStoppedBySelf)
        controller.destroy()
    }

    private fun nextSessionStart() =
        generateSequence { shadowOf(app).nextStartedService }.lastOrNull { it.component?.className == SessionService::class.java.name }

}
