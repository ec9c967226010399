/*
 * Declares suspending storage operations for GyroscopeEntity rows: bulk insert, lookup or count by
 * session, lookup by location ids, and deletion.
 */
package app.session

/**
 * All members suspend, so call them from coroutines.
 */
interface TrackingDao {
    suspend fun insertGyroscopes(gyroscopeEntities: List<GyroscopeEntity>)

    suspend fun findGyroscopesBySession(sessionId: Long): List<GyroscopeEntity>

    suspend fun countGyroscopesBySession(sessionId: Long): Int

    suspend fun findGyroscopesByLocations(locationIds: List<Long>): List<GyroscopeEntity>

    suspend fun findGyroscopesBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<GyroscopeEntity>

    suspend fun deleteSession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
