package geo.socket

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The producer registers over REST for its JWT, opens the socket with it, receives a server
 * command and sends coordinates that the server accepts.
 */
@RunWith(RobolectricTestRunner::class)
class SocketInteractorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    private fun frame(command: SocketCommandType) = SocketData(command).toByteArray().toByteString()

    @Test
    fun registersThenExchangesFramesOverTheSocket() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = context.getSharedPreferences("SocketInteractorTest", Context.MODE_PRIVATE)
        val serverReceived = LinkedBlockingQueue<ByteString>()
        server.enqueue(
            MockResponse()
                .setHeader("Content-Type", "application/json")
                .setBody("""{"code":0,"message":"","token":{"jwt":"jwt-1"}}""")
        )
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(frame(SocketCommandType.LIVE_ON))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                serverReceived.add(bytes)
                webSocket.send(frame(SocketCommandType.COORDINATES_ACCEPTED))
            }
        }))
        server.start()
        val options = object : ConnectionOptionsProvider {
            override val appVersion = "1.0"
            override val role = UserRole.PRODUCER
            override suspend fun getHeaders() = emptyMap<String, String>()
            override suspend fun getRestBaseUrl(externalId: String, trueDate: Date) = server.url("/").toString()
            override suspend fun getSocketUrl(externalId: String, trueDate: Date, throwable: Throwable?) =
                server.url("/socket").toString().replaceFirst("http", "ws")
            override fun isSslEnabled() = true
            override suspend fun getWaitReconnectTimerValue(retryCount: Int) = 1L
        }
        val trueDate = TrueDateRepository(preferences)
        val http = HttpClientRepository(context, options, trueDate)
        val credentials = CredentialRepository(preferences, options, http, object : SignatureRepository {
            override fun getAppSha1() = "AA:BB"
        })
        credentials.saveExternalId("producer-1")
        val sockets = SocketInteractor(options, trueDate, credentials, http)

        val incoming = Channel<SocketData>(Channel.UNLIMITED)
        val observer = launch(Dispatchers.IO) { sockets.observe(null).collect { incoming.send(it) } }
        withTimeout(20_000) {
            assertEquals(SocketCommandType.START, incoming.receive().commandType)
            assertEquals(SocketCommandType.LIVE_ON, incoming.receive().commandType)
            assertTrue(sockets.send(null, SocketData(SocketCommandType.SET_COORDINATES, byteArrayOf(1, 2, 3))))
            assertEquals(SocketCommandType.COORDINATES_ACCEPTED, incoming.receive().commandType)
        }
        observer.cancel()

        val sent = serverReceived.poll(5, TimeUnit.SECONDS)!!.toByteArray()
        assertEquals(SocketCommandType.SET_COORDINATES.code, sent.readShortBE(2).toInt())
        assertArrayEquals(byteArrayOf(1, 2, 3), sent.copyOfRange(sent.readShortBE(0).toInt(), sent.size))

        val register = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/geodbmanager/users/register", register.path)
        assertTrue(register.body.readUtf8().contains("\"external_user_key\":\"producer-1\""))
        val upgrade = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("jwt-1", upgrade.getHeader("Geo-JWTToken"))
        assertEquals("producer-1", upgrade.getHeader("Geo-UserExternalKey"))
        assertEquals("jwt-1", credentials.getJwtToken())
    }
}
