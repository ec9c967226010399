/*
 * Keeps one Ktor WebSocket client session for a room, decodes incoming binary frames into
 * SocketData and reports lifecycle events to a Listener. connect opens the session with auth
 * headers, stores it through onConnected and launches collection of incoming frames in the given
 * scope. disconnect closes the stored session, and send writes binary frames to it. The nullable
 * session field is the shared state: it is set on connect and cleared on failure or close. A
 * single Mutex serializes connect, disconnect and frame handling, while send runs without it.
 */
package geo.socket

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.util.toMap
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import unnamed.Logger5

class SocketHolder(private val scope: CoroutineScope, private val roomId: Long?) {
    /**
     * Null while not connected, in which case send returns false and disconnect only reports a
     * normal close.
     */
    private var session: DefaultClientWebSocketSession? = null
    /**
     * A Mutex is not reentrant, and the frame handler takes it separately in its own coroutine, so
     * no frame is handled until connect has released it.
     */
    private val mutex = Mutex()

    interface Listener {
        suspend fun onDisconnect()
        suspend fun onData(socketData: SocketData)
        suspend fun onError(throwable: Throwable)
        suspend fun onResponse(response: HttpResponse)
    }

    suspend fun connect(listener: Listener, httpClient: HttpClient, url: String, jwtToken: String, externalId: String, role: UserRole) {
        Logger5.logInfo("GeoSocket", "Connecting to socket($roomId) by $url")

        mutex.lock(null)
        try {
            // The handshake completes and onConnected runs before collection starts, and launchIn
            // returns at once, so connect returns without waiting for the socket to close; errors
            // from the incoming channel go to onFailure and end collection.
            httpClient.webSocketSession { applyHeaders(jwtToken, role, externalId, url) }
                .also { onConnected(listener, it) }
                .incoming
                .consumeAsFlow()
                .catch { onFailure(listener, it) }
                .onEach {
                    // Incoming frames are handled under the same lock as connect and disconnect
                    mutex.lock(null)
                    try {
                        when (it) {
                            is Frame.Binary -> onMessage(listener, it.data)
                            is Frame.Close -> {
                                // readReason gives null when the close frame carries no code,
                                // which is then reported as a failure.
                                val closeReason = it.readReason()
                                if (closeReason != null) {
                                    onClosed(listener, closeReason)
                                } else {
                                    onFailure(listener, ClosedWithoutCodeException())
                                }
                            }
                            is Frame.Ping, is Frame.Pong, is Frame.Text -> Unit
                        }
                    } finally {
                        mutex.unlock(null)
                    }
                }
                .launchIn(scope)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onFailure(listener, e)
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun disconnect(listener: Listener) {
        Logger5.logInfo("GeoSocket", "Disconnecting from socket($roomId)")

        mutex.lock(null)
        try {
            // The field is cleared before closing so that concurrent send calls return false; in
            // both branches the listener gets a NORMAL close and so receives onDisconnect.
            session?.also {
                session = null
                it.close(CloseReason(CloseReason.Codes.NORMAL, GOODBYE_REASON))
                onClosed(listener, CloseReason(CloseReason.Codes.NORMAL, GOODBYE_REASON))
            } ?: onClosed(listener, CloseReason(CloseReason.Codes.NORMAL, GOODBYE_REASON))
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun send(socketData: SocketData): Boolean {
        try {
            val bytes = socketData.toByteArray()
            Logger5.logDebug("GeoSocket", "Send ${bytes.size} bytes to socket($roomId)")
            // A missing session yields false; a send on a closed channel throws and is caught
            // below.
            session?.outgoing?.send(Frame.Binary(true, bytes)) ?: return false
            return true
        } catch (e: Exception) {
            Logger5.logError("GeoSocket", "Send failed to socket($roomId): ${e.message}")
            return false
        }
    }

    private suspend fun onConnected(listener: Listener, session: DefaultClientWebSocketSession) {
        val request = session.call.request
        // The two credential headers are masked by case-insensitive name, and only the first value
        // of each header is logged.
        val headers = request.headers.toMap().map { (k, v) -> "-> $k: ${if (k.equals("Geo-JWTToken", true) || k.equals("Geo-UserExternalKey", true)) "***" else v.first()}" }.joinToString("\n")
        val url = request.url
        Logger5.logInfo("GeoSocket", "Socket($roomId) connected: $url\n$headers")
        this@SocketHolder.session = session
        listener.onResponse(session.call.response)
    }

    private suspend fun onFailure(listener: Listener, t: Throwable) {
        Logger5.logError("GeoSocket", "Socket($roomId) failure: ${t.message}")
        session = null
        listener.onError(t)
    }

    private suspend fun onMessage(listener: Listener, bytes: ByteArray) {
        Logger5.logDebug("GeoSocket", "Socket($roomId) received ${bytes.size} bytes")
        // The header fields are read at fixed offsets; the payload follows the header
        val socketData = try {
            // Layout: bytes 0-1 give the header size, 2-3 the command code, 4-5 and 6-7 two
            // shorts, then longs at 8, 16 and 24. For example, a 40-byte frame with header size 32
            // leaves an 8-byte payload. An unknown code (via !!) or a header size past the frame
            // end throws, and the frame is logged and dropped.
            val headerSize = bytes.readShortBE(0).toInt()
            SocketCommandType.fromCode(bytes.readShortBE(2).toInt())!!.let { command ->
                SocketData(command, bytes.copyOfRange(headerSize, bytes.size), headerSize.toShort(), bytes.readShortBE(4), bytes.readShortBE(6), bytes.readLongBE(8),bytes.readLongBE(16), bytes.readLongBE(24))
            }
        } catch (e: Exception) {
            Logger5.logError("GeoSocket", "Socket($roomId) bad message: ${e.message}")
            null
        } ?: return
        listener.onData(socketData)
    }

    private suspend fun onClosed(listener: Listener, closeReason: CloseReason) {
        Logger5.logInfo("GeoSocket", "Socket($roomId) disconnected: ${closeReason.code} ${closeReason.message}")
        session = null
        // Any code other than NORMAL, including codes without a known enum value, reaches the
        // listener as an error.
        when (closeReason.knownReason) {
            CloseReason.Codes.NORMAL -> listener.onDisconnect()
            else -> listener.onError(ClosedWithStatusException(closeReason.code, closeReason.message))
        }
    }

    private fun HttpRequestBuilder.applyHeaders(jwtToken: String, role: UserRole, externalId: String, url: String) {
        header("Geo-JWTToken", jwtToken)
        header("Geo-UserType", role.value)
        when (role) {
            // Producers send the external key and use the url as given, while consumers pass the
            // room as a query parameter instead.
            UserRole.PRODUCER -> { header("Geo-UserExternalKey", externalId); url(url) }
            UserRole.CONSUMER -> url("$url?room_id=$roomId")
        }
    }

    companion object {
        /**
         * Used both in the close frame sent to the server and in the reason reported locally.
         */
        private const val GOODBYE_REASON = "goodbye"
    }
}
