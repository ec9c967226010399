package app.session

/**
 * Wifi rows of the monitoring databases, each tied to a session and optionally to a location.
 */
interface WifiDao {

    suspend fun insertAll(entities: List<WifiEntity>)

    suspend fun getBySession(sessionId: Long): List<WifiEntity>

    suspend fun getByLocationIds(locationIds: List<Long>): List<WifiEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<WifiEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
