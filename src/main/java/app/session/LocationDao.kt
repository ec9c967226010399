/*
 * Every member suspends and must be called from a coroutine; rows leave only one id at a time or
 * all at once.
 */
package app.session

/**
 * Location rows of the session database.
 */
interface LocationDao {

    suspend fun getLocationsBySession(sessionId: Long): List<LocationEntity2>

    suspend fun countUnsent(): Int

    suspend fun deleteLocation(locationId: Long)

    suspend fun insertLocation(location: LocationEntity2): Long

    /** Unsent, unfiltered locations other than locationId, oldest first, at most count. */
    suspend fun getLocations(locationId: Long, count: Int): List<LocationEntity2>

    suspend fun markLocationsSent(sessionId: Long, timestamp: Long, responseCode: Int, locationIds: List<Long>)

    suspend fun deleteAll()
}
