package geo.socket

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.ConfigurationRepository
import app.session.ConnectionOptions
import app.session.GeoProducerPreferences
import app.session.NetworkOptionsFactory
import app.session.RoleMapProvider
import com.google.protobuf.UnknownFieldSet
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider

/**
 * The producer registers over REST for its JWT, opens the socket with it at the addresses of the
 * build settings, gets its configuration and a server command, and sends coordinates that the
 * server accepts.
 */
@RunWith(RobolectricTestRunner::class)
class SocketInteractorTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun registersThenExchangesFramesOverTheSocket() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, ConfigurationRepository(storage))
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        network.producerApi.create(producer, sync = false)
        val coords = UnknownFieldSet.newBuilder()
            .addField(1, UnknownFieldSet.Field.newBuilder().addVarint(42).build()).build().toByteArray()

        val incoming = Channel<SocketData>(Channel.UNLIMITED)
        val observer = launch(Dispatchers.IO) { network.socketRepository.observe(null).collect { incoming.send(it) } }
        withTimeout(20_000) {
            assertEquals(SocketCommandType.START, incoming.receive().commandType)
            assertEquals(SocketCommandType.UPDATE_PRODUCER_CONFIGURATION, incoming.receive().commandType)
            assertTrue(backend.geo.push(producer, SocketCommandType.LIVE_ON))
            assertEquals(SocketCommandType.LIVE_ON, incoming.receive().commandType)
            assertTrue(network.socketRepository.send(null, SocketData(SocketCommandType.SET_COORDINATES, coords, firstLong = 7)))
            val accepted = incoming.receive()
            assertEquals(SocketCommandType.COORDINATES_ACCEPTED, accepted.commandType)
            assertEquals(7L, accepted.firstLong)
            // a send waiting out its accept (CLIENT_STATE has none: 2 s) holds up no other room's caller
            val waiting = launch(Dispatchers.IO) { network.socketRepository.send(null, SocketData(SocketCommandType.CLIENT_STATE, coords)) }
            delay(500)
            assertTrue(measureTimeMillis { network.socketRepository.observe(5L) } < 1_000)
            waiting.join()
        }
        observer.cancel()

        assertEquals(backend.geo.tokens[producer], network.producerApi.getJwtToken())
        assertEquals(listOf(42L), backend.geo.coordinates.getValue(producer).single().getField(1).varintList)
    }
}
