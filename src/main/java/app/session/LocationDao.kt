package app.session

/**
 * Location rows of the session database.
 */
interface LocationDao {

    suspend fun getLocationsBySession(sessionId: Long): List<LocationEntity2>

    suspend fun countUnsent(): Int

    suspend fun deleteLocation(locationId: Long)
}
