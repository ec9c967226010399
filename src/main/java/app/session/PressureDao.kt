/*
 * Declares suspend access to pressure rows keyed by a session and an optional location: callers
 * read or delete by either key, read by both, count per session and insert in batches.
 */
package app.session

/**
 * Pressure rows of the monitoring databases, each tied to a session and optionally to a location.
 */
interface PressureDao {

    suspend fun insertAll(entities: List<PressureEntity>)

    suspend fun getBySession(sessionId: Long): List<PressureEntity>

    suspend fun getByLocationIds(locationIds: List<Long>): List<PressureEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<PressureEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
