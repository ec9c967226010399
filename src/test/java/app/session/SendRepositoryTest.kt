/*
 * Builds a SendRepository on a registered producer's socket and hands it four kinds of
 * MonitorState: a filtered online location, a stored location read back through LocationMapper, a
 * batch of the SDK's events, and debug info. The RemoteCommandRepository stream is replayed and
 * connected first and read until the configuration arrives. Afterwards the backend's logged
 * coordinates and frames are parsed as Coords, Events and DebugInfo to check that each field made
 * it across.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import braledex.Coords
import braledex.DebugInfo
import braledex.SendReasonType
import event.Events
import geo.socket.SocketCommandType
import geo.socket.UserRole
import java.util.Date
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider

/**
 * What the session hands over reaches the stand-in server over the socket as its protobuf
 * messages; stored events leave the store once sent.
 */
@RunWith(RobolectricTestRunner::class)
class SendRepositoryTest {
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
     * Every field is fixed: date 10 s after the epoch, position 55.75/37.61, accuracy 12.7 and one
     * battery reading at 64. Only id and filter status vary per call, and the asserts below check
     * these same values.
     */
    private fun location(id: Long, filterStatus: FilterStatus2) = LocationEntity(
        id, 1L, Date(10_000L),
        Coordinate2(
            1L, Date(10_000L), 55.75, 37.61, "fused", 10_000L, null, 12.7f, null, null, null, null, null, null,
            null, LocationProvider.FUSED_PROVIDER
        ),
        filterStatus, noReadings.copy(batteries = listOf(Battery(1L, Date(10_000L), false, 64))), null
    )

    @Test
    fun coordinatesEventsAndDebugInfoAreSent() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, ConfigurationRepository(storage))
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        network.producerApi.create(producer, sync = false)
        val monitoringStateMapper = MonitoringStateMapper(network)
        val send = SendRepository(
            network.socketRepository, LocationMapper(network, monitoringStateMapper, LocationEntityMapper2()),
            monitoringStateMapper
        )
        // the session reads the server's commands while it sends (the socket sees the accepts there),
        // and sends once its configuration has come
        val commands = RemoteCommandRepository(network.socketRepository).observe().replay()
        // The Disposable that connect returns ends the reading at the end of the test.
        val reading = commands.connect()
        commands.filter { it is SessionEvent.ConfigurationsChanged }.blockingFirst()

        // a filtered location is never serialized, so nothing of its batch goes out
        val filtered = runCatching {
            send.send(MonitorState.OnlineLocation(5L, Date(0L), Trigger.Boot, location(8L, FilterStatus2.Filtered)),
                false, false, false, false)
        }
        // runCatching turns the throw into a Result, and comparing the exact class rules out
        // subclasses and other failures.
        assertEquals(LocationSendException::class, filtered.exceptionOrNull()!!::class)

        // a location's coordinate and readings are stored in the monitoring database and read back
        // as the location to send
        val stored = location(9L, FilterStatus2.Distance(150f))
        // The monitoring database holds coordinates and readings keyed by location id, here 9
        // under session 5.
        val monitoring = DatabaseHolder(context).getMonitoringDBSuspend()
        monitoring.coordinateDao().insertAll(listOf(LocationEntityMapper2().createEntity(9L, 5L, stored.coordinate)))
        // toEntities splits the monitoring state by kind; only batteries is stored, as only the
        // battery reading exists.
        monitoring.batteryDao().insertAll(monitoringStateMapper.toEntities(5L, stored.monitoringState, 9L).batteries)
        val ids = listOf(9L)
        // An empty List<Nothing> fits every list parameter, for the kinds of readings this
        // location lacks.
        val none = emptyList<Nothing>()
        // toLocations joins the location row with the readings and coordinate fetched by id, and
        // single() requires exactly one location back.
        val read = LocationMapper(network, monitoringStateMapper, LocationEntityMapper2()).toLocations(
            listOf(LocationEntity2(9L, 1L, 5L, Date(10_000L), stored.filterStatus, null, null, null)),
            none, none, monitoring.batteryDao().getBatteryEntitiesByLocationIds(ids), monitoring.coordinateDao().getByLocationIds(ids),
            none, none, none, none, none, none, none, none, none, none, none, none
        ).single()
        // The push trigger carries its id into the coordinate message, checked below as pushId.
        send.send(MonitorState.OnlineLocation(5L, Date(0L), Trigger.Push("push-1"), read), false, false, false, false)
        // the SDK's own events are stored, sent as one batch, then removed
        val events = EventRepository(DatabaseHolder(context), EventMapper(), network)
        events.add(LocationTag.CorruptedLocation(9L, LocationTag.CorruptedLocation.Place.SEND_OFFLINE), false)
        val batch = events.get(10)
        send.send(MonitorState.Events(batch), false, false, false, false)
        // remove takes the same batch that was sent, so the store ends empty.
        events.remove(batch)
        assertTrue(events.get(10).isEmpty())
        // Three offline locations, the last at 5_500 ms, which the message carries as a timestamp
        // of 5 seconds.
        send.send(MonitorState.DebugInfo(3, Date(5_500L)), false, false, false, false)
        reading.dispose()

        // Exactly one coordinate message was logged, because the filtered location sent none.
        val coord = Coords.parseFrom(backend.geo.coordinates.getValue(producer).single().toByteArray()).getCoord(0)
        assertEquals(9L, coord.id)
        assertEquals(55.75, coord.getLocations(0).latitude, 0.0)
        // Accuracy 12.7 arrives as 12: the whole-metre value is cut, not rounded.
        assertEquals(12L, coord.getLocations(0).accuracy)
        // The Distance(150f) filter status becomes the DISTANCE send reason.
        assertEquals(SendReasonType.DISTANCE, coord.sendReason.type)
        assertEquals("push-1", coord.pushId)
        assertEquals(64, coord.batteryLevel)

        val frames = backend.geo.frames.getValue(producer)
        val sentEvents = Events.parseFrom(frames.single { it.commandType == SocketCommandType.EVENT }.data)
        assertEquals("corrupted_location", sentEvents.getEvents(0).action)
        assertEquals("9", JSONObject(sentEvents.getEvents(0).addJson).getString("location_id"))
        val debugInfo = DebugInfo.parseFrom(frames.single { it.commandType == SocketCommandType.GIVE_ME_DEBUG_INFO }.data)
        assertEquals(3, debugInfo.offlineCoordCount)
        assertEquals(5L, debugInfo.lastOfflineCoordTs.seconds)
        assertFalse(frames.any { it.commandType == SocketCommandType.SET_COORDINATES })
    }
}
