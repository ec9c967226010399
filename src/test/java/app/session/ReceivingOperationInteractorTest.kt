/*
 * Builds a full session stack against a locally started backend, then drives one
 * ReceivingOperationInteractor only through server pushes. Preferences, the configuration
 * repository, the network monitor, the databases, the mappers and the session repository all feed
 * it. A configuration stored on the backend arrives on connect. LIVE_ON and LIVE_OFF flip
 * observeRunning and session.active. GIVE_ME_DEBUG_INFO is answered by a SendDebugInfoInteractor
 * reading the LocationRepository. The producer is registered and the configuration set before
 * getEnabled subscribes, and every subscription is disposed before the session log is read back.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import braledex.DebugInfo
import geo.socket.SocketCommandType
import geo.socket.UserRole
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider
import zaldatia.ConfigAndroid
import zaldatia.ConnectionConfig
import zaldatia.SessionConfig

/**
 * Commands the server pushes over the socket change what the session's receiving operation says:
 * a configuration is applied and counts as connected, realtime begins and ends, debug info is asked and sent.
 */
@RunWith(RobolectricTestRunner::class)
class ReceivingOperationInteractorTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    /**
     * Started as the field initializer runs, so each test instance gets its own server, which
     * tearDown shuts down.
     */
    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        // The backend and Koin's global context are both stopped after each test, so the next
        // test's SDK can start them afresh.
        backend.shutdown()
        stopKoin()
    }

    /**
     * Fifteen empty reading lists: a location carrying no monitoring readings, so only its
     * coordinate matters.
     */
    private val noReadings = MonitoringState2(
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
    )

    @Test
    fun pushedConfigurationRealtimeAndDebugInfoAreApplied() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val configurations = ConfigurationRepository(storage)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, configurations)
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        // Registers this test's producer with the backend before any command is pushed to it by
        // that name.
        network.producerApi.create(producer, sync = false)
        val databases = DatabaseHolder(context)
        val monitoringStateMapper = MonitoringStateMapper(network)
        val locationMapper = LocationMapper(network, monitoringStateMapper, LocationEntityMapper2())
        val sessions = SessionRepository(databases, network, locationMapper, monitoringStateMapper, locationMapper, monitoringStateMapper)
        // createSession returns the new row's id. Its create date is read back so the
        // SessionContext matches the stored session, and the !! fails the test if the row is
        // missing.
        val sessionId = sessions.createSession(1L, Trigger.Boot)
        val session = SessionContext(sessionId, sessions.getSessionCreateDate(sessionId)!!, Trigger.Boot)
        val receiving = ReceivingOperationInteractor(
            session, RemoteCommandRepository(network.socketRepository), configurations,
            SendRepository(network.socketRepository, locationMapper, monitoringStateMapper), sessions,
            FeatureTogglerRepository(storage), ExceptionRepository(session, databases, network), options
        )
        // Set before getEnabled subscribes, so this is the configuration the server sends on
        // connect; the asserts below look for 1_500 and 86_400_000.
        backend.geo.configuration = ConfigAndroid.newBuilder()
            .setConnectionConfig(ConnectionConfig.newBuilder().setStartDelay(1_500L))
            .setSessionConfig(SessionConfig.newBuilder().setStoreTime(86_400_000L))
            .build().toByteArray()

        // getEnabled opens the connection on an io thread, and the TestObserver keeps it
        // subscribed until it is disposed at the end.
        val enabled = receiving.getEnabled().subscribeOn(Schedulers.io()).test()
        // blockingAwait returns false if ten seconds pass without a connection, which fails the
        // assert.
        assertTrue(receiving.awaitConnected().blockingAwait(10, TimeUnit.SECONDS))
        assertEquals(1_500L, configurations.observeConnectionConfiguration().first().startDelay)
        // A fresh ConfigurationRepository over the same storage still sees the value, so the
        // configuration was written to the preferences.
        assertEquals(86_400_000L, ConfigurationRepository(storage).observeSessionConfiguration().first().storeTimeValue)

        val running = receiving.observeRunning().test()
        // push returns whether the backend delivered the command to this producer, and awaitCount
        // then waits for observeRunning to emit.
        assertTrue(backend.geo.push(producer, SocketCommandType.LIVE_ON))
        running.awaitCount(1)
        assertTrue(session.active)
        assertTrue(backend.geo.push(producer, SocketCommandType.LIVE_OFF))
        running.awaitCount(2)
        // Exactly two emissions, true for LIVE_ON and false for LIVE_OFF, with no initial value
        // before them.
        assertEquals(listOf(true, false), running.values())
        assertFalse(session.active)

        // asked for debug info, the session answers with its count of unsent locations
        val locations = LocationRepository(session, databases, network, locationMapper, monitoringStateMapper, LocationEntityMapper2())
        // One stored location, so the debug answer must count one unsent location.
        locations.addLocation(0L, Coordinate2(0L, Date(), 55.7, 37.6, "gps", 1L, null, 8f, null, null, null, null, null, null, null,
            LocationProvider.LOCATION_MANAGER), noReadings, FilterStatus2.First)
        // Listens through receiving for the request and answers with a frame of the same command
        // type.
        val debugInfo = SendDebugInfoInteractor(Schedulers.io(), locations, EventRepository(databases, EventMapper(), network), receiving)
            .getEnabled().test()
        assertTrue(backend.geo.push(producer, SocketCommandType.GIVE_ME_DEBUG_INFO))
        // Looks for the answer among the frames the backend logged from this producer.
        val answer = {
            backend.geo.frames[producer].orEmpty().firstOrNull { it.commandType == SocketCommandType.GIVE_ME_DEBUG_INFO }
        }
        // Polls up to 100 times at 50 ms, about five seconds, stopping once the answer is there;
        // the next line fails if it never came.
        repeat(100) { if (answer() == null) Thread.sleep(50) }
        assertEquals(1, DebugInfo.parseFrom(answer()!!.data).offlineCoordCount)
        debugInfo.dispose()
        // Called after disposal and before the session log is read, so the read sees the final
        // realtime and connection states.
        receiving.awaitState()
        enabled.dispose()
        // the session keeps its connection and its realtime spell
        val stored = databases.getSessionDBSuspend().sessionLogDao().getById(sessionId)!!
        // One realtime entry per push, in push order.
        assertEquals(listOf(true, false), stored.realtimeStateList.map { it.isRealtime })
        assertTrue(stored.connectionStateList.first().isConnected)
    }
}
