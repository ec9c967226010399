/*
 * Manages one socket connection for a room and reports its lifecycle to a single
 * ConnectionListener. connect() and disconnect() each launch a coroutine in the given scope and
 * store it in connectJob, cancelling the previous one first, so only the newest request runs.
 * SocketHolder calls back through the Listener methods, which update the state field and forward
 * events to the listener. A successful response also feeds the server's Date header into
 * TrueDateRepository as a time correction. Connecting first fetches a stored external id and a
 * JWT, then a URL built from them.
 */
package geo.socket

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.Logger5 as Logger

class ConnectionRepository(
    private val scope: CoroutineScope,
    private val roomId: Long?,
    private val connectionOptionsProvider: ConnectionOptionsProvider,
    private val socketHolder: SocketHolder,
    private val trueDateRepository: TrueDateRepository,
    private val credentialRepository: CredentialRepository,
    private val httpClientRepository: HttpClientRepository,
) : SocketHolder.Listener {

    /**
     * The coroutine from the most recent connect() or disconnect() call, or null once that
     * coroutine has finished.
     */
    private var connectJob: Job? = null
    /**
     * Volatile because the callbacks, connect() and disconnect() may write it from different
     * threads while other code reads it.
     */
    @Volatile
    var state = ConnectionState2.DISCONNECTED
        private set

    override suspend fun onResponse(response: HttpResponse) {
        state = ConnectionState2.CONNECTED
        // Server time from the Date header, local clock if it is missing or unparsable
        val time = try {
            val date = response.headers[HttpHeaders.Date]
            // Parses RFC 1123 dates such as "Sun, 6 Nov 1994 08:49:37 GMT". A missing header makes
            // date!! throw, so the catch falls back to the local clock.
            SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH).parse(date!!).time
        } catch (e: Throwable) {
            System.currentTimeMillis()
        }
        trueDateRepository.updateTimeCorrection(time)
        listener?.onConnected()
    }

    override suspend fun onDisconnect() {
        state = ConnectionState2.DISCONNECTED
        listener?.onClosed()
    }

    override suspend fun onError(throwable: Throwable) {
        state = ConnectionState2.DISCONNECTED
        listener?.onFailure(throwable)
    }

    override suspend fun onData(socketData: SocketData) {
        listener?.onMessage(socketData)
    }

    suspend fun sendSocketData(socketData: SocketData) = socketHolder.send(socketData)

    private var listener: ConnectionListener? = null

    fun setListener(listener: ConnectionListener) {
        this.listener = listener
    }

    fun connect(lastError: Throwable?) {
        state = ConnectionState2.CONNECTING
        // Cancels a pending connect or disconnect so it cannot finish after this newer request.
        connectJob?.cancel()
        connectJob = scope.launch {
            try {
                val externalId = credentialRepository.getStoredExternalId() ?: throw EmptyExternalIdException()
                val jwtToken = credentialRepository.getOrCreateJwtToken(externalId)
                val now = trueDateRepository.getNow()
                val url = connectionOptionsProvider.getSocketUrl(externalId, now, lastError) ?: throw EmptyUrlException()
                trueDateRepository.markLocalTime()
                // Skips the socket connect if this job was cancelled after the earlier suspending
                // steps, for example by disconnect().
                if (currentCoroutineContext().isActive) {
                    socketHolder.connect(
                        this@ConnectionRepository,
                        httpClientRepository.createBaseClient(),
                        url,
                        jwtToken,
                        externalId,
                        connectionOptionsProvider.role,
                    )
                }
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so it must be rethrown here before
                // the general catch below reports it as a connection failure.
                throw e
            } catch (e: Exception) {
                Logger.logError("GeoSocket", "Connection failed to socket(${roomId}): ${e.message}")
                state = ConnectionState2.DISCONNECTED
                listener?.onFailure(e)
            }
            // Clears connectJob only if it still points to this coroutine, because a newer call
            // may already have replaced it.
            if (connectJob === currentCoroutineContext()[Job]) connectJob = null
        }
    }

    fun disconnect() {
        state = ConnectionState2.DISCONNECTING
        connectJob?.cancel()
        connectJob = scope.launch {
            try {
                // Errors are only logged here, and this method does not change state after setting
                // DISCONNECTING.
                socketHolder.disconnect(this@ConnectionRepository)
            } catch (e: Exception) {
                Logger.logError("GeoSocket", "Disconnection failed to socket(${roomId}): ${e.message}")
            }
            if (connectJob === currentCoroutineContext()[Job]) connectJob = null
        }
    }

    interface ConnectionListener {
        suspend fun onMessage(socketData: SocketData)
        suspend fun onClosed()
        suspend fun onFailure(error: Throwable)
        suspend fun onConnected()
    }
}
