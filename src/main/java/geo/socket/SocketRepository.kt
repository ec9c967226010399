/*
 * Streams and sends SocketData frames per room. A null roomId is allowed in both calls.
 */
package geo.socket

import kotlinx.coroutines.flow.Flow

interface SocketRepository {
    suspend fun observe(roomId: Long?): Flow<SocketData>

    suspend fun send(roomId: Long?, socketData: SocketData): Boolean
}
