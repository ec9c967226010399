/*
 * Suspend data access for LightEntity2 rows keyed by session id and location id, with reads,
 * counts, bulk insert and deletes by session, location or all.
 */
package app.session

interface LocationDao3 {
    suspend fun getBySession(sessionId: Long): List<LightEntity2>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun getByLocationIds(locationIds: List<Long>): List<LightEntity2>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<LightEntity2>

    suspend fun insertAll(lightEntities: List<LightEntity2>)

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
