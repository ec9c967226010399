/*
 * Suspend contract for coordinate rows, fulfilled by CoordinateDao_Impl. There, reads come back
 * ordered by index_in_session, and each write runs in its own transaction.
 */
package app.session

/**
 * Coordinate rows of the monitoring databases, each tied to a session and optionally to a location.
 */
interface CoordinateDao {

    suspend fun insertAll(entities: List<CoordinateEntity>)

    suspend fun getBySession(sessionId: Long): List<CoordinateEntity>

    /**
     * In CoordinateDao_Impl, the id list becomes an SQL IN list with one placeholder per id.
     */
    suspend fun getByLocationIds(locationIds: List<Long>): List<CoordinateEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<CoordinateEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
