/*
 * Wires the same session stack as the receiving test and adds a SendOfflineInteractor over the
 * location, event and configuration repositories and the receiving interactor. Each new fix leaves
 * the location before it offline. The interactor emits false while unconnected, then sends stored
 * locations once receiving connects, which the backend logs as ALL_OFFLINE_COORDINATE_SEND. A
 * location row inserted without a coordinate is reported as a corrupted_location event and removed
 * rather than sent. The ids that were sent, the single event and the rows left are checked only
 * after everything is disposed.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import braledex.Coords
import geo.socket.SocketCommandType
import geo.socket.UserRole
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider
import zaldatia.ConfigAndroid
import zaldatia.GeoStorageConfig

/**
 * The session's offline sending: stored locations go over the socket once the session is
 * connected and are marked sent when the server accepts them; a corrupted one is reported as an
 * event and dropped.
 */
@RunWith(RobolectricTestRunner::class)
class SendOfflineInteractorTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    private val noReadings = MonitoringState2(
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
    )

    /**
     * A fix at the given latitude; 0.01 degrees of latitude is about 1.1 km, matching the
     * Distance(1_100f) status the callers give.
     */
    private fun coordinate(index: Long, latitude: Double) = Coordinate2(
        index, Date(), latitude, 37.61, "gps", 10_000L, null, 8f, null, null, null, null, null, null, null,
        LocationProvider.LOCATION_MANAGER
    )

    /**
     * Polls up to 200 times, 50 ms apart (about ten seconds), returning as soon as the condition
     * holds and failing the test otherwise.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) { if (condition()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun storedLocationsAreSentOnceConnectedAndCorruptedOnesDropped() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val configurations = ConfigurationRepository(storage)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, configurations)
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        network.producerApi.create(producer, sync = false)
        // Set before the connection opens so the offline maximum of 10 comes with the
        // configuration; the test stays well under it.
        backend.geo.configuration = ConfigAndroid.newBuilder()
            .setGeoStorageConfig(GeoStorageConfig.newBuilder().setOfflineMaxCount(10)).build().toByteArray()
        val databases = DatabaseHolder(context)
        val monitoringStateMapper = MonitoringStateMapper(network)
        val locationMapper = LocationMapper(network, monitoringStateMapper, LocationEntityMapper2())
        val sessions = SessionRepository(databases, network, locationMapper, monitoringStateMapper, locationMapper, monitoringStateMapper)
        val sessionId = sessions.createSession(1L, Trigger.Boot)
        val session = SessionContext(sessionId, sessions.getSessionCreateDate(sessionId)!!, Trigger.Boot)
        val locations = LocationRepository(session, databases, network, locationMapper, monitoringStateMapper, LocationEntityMapper2())
        val events = EventRepository(databases, EventMapper(), network)
        val receiving = ReceivingOperationInteractor(
            session, RemoteCommandRepository(network.socketRepository), configurations,
            SendRepository(network.socketRepository, locationMapper, monitoringStateMapper), sessions,
            FeatureTogglerRepository(storage), ExceptionRepository(session, databases, network), options
        )
        val sending = SendOfflineInteractor(Schedulers.io(), session, locations, events, configurations, receiving)

        // the first location is offline once the second is kept
        val first = locations.addLocation(0L, coordinate(0L, 55.70), noReadings, FilterStatus2.First)
        // This second fix stays current, which leaves the first as the only offline location.
        locations.addLocation(1L, coordinate(1L, 55.71), noReadings, FilterStatus2.Distance(1_100f))
        // sending starts before the connection, as the session subscribes it: it waits
        val states = sending.getEnabled().test()
        // false is the not-sending state; the connection is opened only after it appears.
        waitFor { states.values().contains(false) }
        val connection = receiving.getEnabled().subscribeOn(Schedulers.io()).test()
        // The backend logs this command once sending of stored locations has begun, which can only
        // follow a connection.
        waitFor { backend.geo.frames[producer].orEmpty().any { it.commandType == SocketCommandType.ALL_OFFLINE_COORDINATE_SEND } }

        // a location row without its coordinate, then a new fix that makes the second one offline
        val corrupted = databases.getSessionDBSuspend().sessionDao()
            .insertLocation(LocationEntity2(0L, 2L, sessionId, Date(), FilterStatus2.First, null, null, null))
        locations.addLocation(3L, coordinate(3L, 55.72), noReadings, FilterStatus2.Distance(1_100f))
        // Two coordinate messages: the first location from the initial batch and the second once
        // it went offline; the corrupted row adds none.
        waitFor { backend.geo.coordinates[producer].orEmpty().size == 2 }
        // Waits for the offline count to settle at one before anything is disposed.
        waitFor { locations.getOfflineCount() == 1 }
        states.dispose()
        connection.dispose()
        receiving.awaitState()

        // Each coordinate message is reparsed as Coords, and its first entry's id is taken.
        val sent = backend.geo.coordinates.getValue(producer).map { Coords.parseFrom(it.toByteArray()).getCoord(0).id }
        assertEquals(listOf(first.id, first.id + 1), sent)
        // single() fails unless exactly one event was stored.
        val reported = events.get(10).single()
        assertEquals("corrupted_location", reported.action)
        assertEquals(corrupted.toString(), reported.params.getValue("location_id"))
        // The corrupted row, first.id + 2, is gone, while the sent locations and the newest one
        // stay stored.
        assertEquals(listOf(first.id, first.id + 1, first.id + 3),
            databases.getSessionDBSuspend().sessionDao().getLocationsBySession(sessionId).map { it.id })
    }
}
