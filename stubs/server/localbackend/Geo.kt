// The tracking SDK's side of the stand-in server: its registration call (`geodbmanager/users/register`
// issues each device a JWT) and its websocket (`/socket`, the address of ServerUrls.GEO_SOCKET_URL):
// binary frames with the SDK's header (geo.socket.SocketData), protobuf payloads, the coordinates kept
// per device, and the accepts the SDK waits for. Tests push server commands through [GeoState.push].
package localbackend

import com.google.protobuf.UnknownFieldSet
import geo.socket.SocketCommandType
import geo.socket.SocketData
import geo.socket.readLongBE
import geo.socket.readShortBE
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** What the SDK's server knows: the devices' tokens, their coordinates and frames, open sockets. */
class GeoState {
    private val secret = Random.nextBytes(32)

    /** The JWT issued to each external user key. */
    val tokens = ConcurrentHashMap<String, String>()

    /** Each device's accepted coordinate payloads (online and offline), parsed. */
    val coordinates = ConcurrentHashMap<String, MutableList<UnknownFieldSet>>()

    /** Each device's other frames (events, client state, debug info, offline done), in order. */
    val frames = ConcurrentHashMap<String, MutableList<SocketData>>()

    /** The producer configuration (a ConfigAndroid message) sent on connect and on [configure]. */
    @Volatile
    var configuration: ByteArray = ByteArray(0)

    private val sockets = ConcurrentHashMap<String, WebSocket>()

    fun register(externalId: String, role: String): String {
        val base64 = Base64.getUrlEncoder().withoutPadding()
        val header = base64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = base64.encodeToString(
            """{"sub":"$externalId","role":"$role","iat":${System.currentTimeMillis() / 1000}}""".toByteArray()
        )
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val jwt = "$header.$payload." + base64.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
        tokens[externalId] = jwt
        return jwt
    }

    /** Sends a server command (LIVE_ON, LIVE_OFF, GIVE_ME_DEBUG_INFO, ...) to a connected device. */
    fun push(externalId: String, command: SocketCommandType, payload: ByteArray? = null): Boolean =
        sockets[externalId]?.send(SocketData(command, payload).toByteArray().toByteString()) ?: false

    /** A new producer configuration, kept and sent to every connected device. */
    fun configure(configuration: ByteArray) {
        this.configuration = configuration
        sockets.keys.forEach { push(it, SocketCommandType.UPDATE_PRODUCER_CONFIGURATION, configuration) }
    }

    fun listener(externalId: String) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            sockets[externalId] = webSocket
            // the SDK counts itself connected once it has its configuration
            push(externalId, SocketCommandType.UPDATE_PRODUCER_CONFIGURATION, configuration)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val frame = bytes.toByteArray()
            val headerSize = frame.readShortBE(0).toInt()
            val payload = frame.copyOfRange(headerSize, frame.size)
            val data = SocketData(
                SocketCommandType.fromCode(frame.readShortBE(2).toInt()) ?: return,
                payload, headerSize.toShort(), frame.readShortBE(4),
                frame.readShortBE(6), frame.readLongBE(8), frame.readLongBE(16), frame.readLongBE(24),
            )
            val accept = when (data.commandType) {
                SocketCommandType.SET_COORDINATES -> SocketCommandType.COORDINATES_ACCEPTED
                SocketCommandType.SET_OFFLINE_COORDINATES -> SocketCommandType.OFFLINE_COORDINATES_ACCEPTED
                else -> null
            }
            if (accept == null) {
                frames.getOrPut(externalId) { CopyOnWriteArrayList() } += data
                return
            }
            // a payload that is no protobuf message is not accepted
            val coords = runCatching { UnknownFieldSet.parseFrom(payload) }.getOrNull() ?: return
            coordinates.getOrPut(externalId) { CopyOnWriteArrayList() } += coords
            // the accept carries the header numbers of the frame it answers
            val answer = SocketData(accept, null, SocketData.HEADER_SIZE, data.firstShort, data.secondShort,
                data.firstLong, data.secondLong, data.thirdLong)
            webSocket.send(answer.toByteArray().toByteString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(externalId, webSocket)
            webSocket.close(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            sockets.remove(externalId, webSocket)
        }
    }
}

private val geoStates: MutableMap<LocalBackend, GeoState> = Collections.synchronizedMap(WeakHashMap())

/** The SDK server's state of this backend. */
val LocalBackend.geo: GeoState get() = geoStates.getValue(this)

fun installGeo(backend: LocalBackend) {
    val state = GeoState()
    geoStates[backend] = state
    backend.route("POST /geodbmanager/users/register") { call ->
        val request = call.json()
        val jwt = state.register(
            request.getValue("external_user_key").jsonPrimitive.content,
            request.getValue("role").jsonPrimitive.content,
        )
        LocalBackend.ok(buildJsonObject {
            put("code", 0)
            put("message", "")
            putJsonObject("token") { put("jwt", jwt) }
        })
    }
    backend.route("GET /socket") { call ->
        val externalId = call.request.getHeader("Geo-UserExternalKey").orEmpty()
        val token = state.tokens[externalId]
        if (token == null || call.request.getHeader("Geo-JWTToken") != token) {
            return@route LocalBackend.json(401, """{"code":401,"message":"unknown token"}""")
        }
        MockResponse()
            .setHeader("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)))
            .withWebSocketUpgrade(state.listener(externalId))
    }
}
