/*
 * Declares suspending storage operations for network coordinate entities, in the same shape as the
 * battery DAO: a bulk insert, lookups by session, by session plus location ids or by location ids,
 * deletes and a per-session count.
 */
package app.session

interface NetworkCoordinateDao {
    suspend fun insertAll(networkCoordinateEntities: List<NetworkCoordinateEntity>)

    suspend fun getNetworkCoordinatesBySession(sessionId: Long): List<NetworkCoordinateEntity>

    suspend fun getNetworkCoordinatesBySessionAndLocations(
        sessionId: Long,
        locationIds: List<Long>
    ): List<NetworkCoordinateEntity>

    suspend fun getNetworkCoordinatesByLocationIds(locationIds: List<Long>): List<NetworkCoordinateEntity>

    suspend fun deleteLocation(locationId: Long)

    suspend fun deleteSession(sessionId: Long)

    suspend fun deleteAll()

    suspend fun countBySession(sessionId: Long): Int
}
