/*
 * Declares the suspending storage operations for session locations and their proximity entities,
 * looked up by session id and location id, so callers must run them inside a coroutine.
 */
package app.session

interface SessionLocationStore {
    suspend fun clearAll()

    suspend fun getLocationsByIds(locationIds: List<Long>): List<ProximityEntity>

    suspend fun stopSession(sessionId: Long)

    suspend fun getProximityEntities(sessionId: Long, locationIds: List<Long>): List<ProximityEntity>

    suspend fun saveProximityEntities(proximityEntities: List<ProximityEntity>)

    suspend fun getLocationCount(sessionId: Long): Int

    suspend fun deleteLocation(locationId: Long)

    suspend fun getSessionProximities(sessionId: Long): List<ProximityEntity>

}
