package app.session

/**
 * Location rows of the session database.
 */
interface LocationDao {

    suspend fun getLocationsBySession(sessionId: Long): List<LocationEntity>

    suspend fun countUnsent(): Int

    suspend fun deleteLocation(locationId: Long)
}
