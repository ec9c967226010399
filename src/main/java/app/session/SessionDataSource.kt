package app.session

/**
 * GPS rows of the monitoring databases, each tied to a session and optionally to a location.
 */
interface SessionDataSource {

    suspend fun saveLocations(entities: List<GpsEntity>)

    suspend fun getBySession(sessionId: Long): List<GpsEntity>

    suspend fun getByLocationIds(locationIds: List<Long>): List<GpsEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<GpsEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
