/*
 * Keeps one socket pipeline per room ID, including the null room, and creates it lazily on the
 * first observe or send. A Mutex guards the map, so concurrent callers for the same room share one
 * pipeline instead of creating two.
 */
package geo.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Logger5 as Logger

internal class SocketInteractor(
    private val connectionOptionsProvider: ConnectionOptionsProvider,
    private val trueDateRepository: TrueDateRepository,
    private val credentialRepository: CredentialRepository,
    private val httpClientRepository: HttpClientRepository,
) : SocketRepository {

    private val mutex = Mutex()
    private val sockets = hashMapOf<Long?, QueueInteractor>()

    private fun createSocket(roomId: Long?): QueueInteractor {
        Logger.logDebug("GeoSocket", "Creating socket($roomId)")
        // Each pipeline gets its own IO scope. SocketHolder, ConnectionRepository and
        // KeepInteractor share that scope, and QueueInteractor wraps them.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val connectedSocketRepository = SocketHolder(coroutineScope, roomId)
        val socketRepository = ConnectionRepository(
            scope = coroutineScope,
            roomId = roomId,
            connectionOptionsProvider = connectionOptionsProvider,
            socketHolder = connectedSocketRepository,
            trueDateRepository = trueDateRepository,
            credentialRepository = credentialRepository,
            httpClientRepository = httpClientRepository,
        )
        val keepInteractor = KeepInteractor(coroutineScope, roomId, connectionOptionsProvider, socketRepository)
        return QueueInteractor(roomId, keepInteractor)
    }

    override suspend fun observe(roomId: Long?): Flow<SocketData> {
        // observe() is called while the lock is still held, so subscribing happens in the same
        // critical section as creation.
        return mutex.withLock {
            val currentSocket = sockets[roomId]
            if (currentSocket != null) {
                currentSocket
            } else {
                val socket = createSocket(roomId)
                sockets[roomId] = socket
                socket
            }.observe()
        }
    }

    override suspend fun send(roomId: Long?, socketData: SocketData): Boolean = mutex.withLock {
        val currentSocket = sockets[roomId]
        if (currentSocket != null) {
            currentSocket
        } else {
            val socket = createSocket(roomId)
            sockets[roomId] = socket
            socket
        }
    }.send(socketData)
}
