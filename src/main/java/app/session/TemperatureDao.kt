package app.session

/**
 * Temperature rows of the monitoring databases, each tied to a session and optionally to a location.
 */
interface TemperatureDao {

    suspend fun insertTemperatures(entities: List<TemperatureEntity>)

    suspend fun getTemperaturesBySession(sessionId: Long): List<TemperatureEntity>

    suspend fun getByLocationIds(locationIds: List<Long>): List<TemperatureEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<TemperatureEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
