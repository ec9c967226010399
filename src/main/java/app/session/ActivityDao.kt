/*
 * Suspend data access for ActivityEntity rows keyed by session id and location id, with reads,
 * counts, bulk insert and deletes by session, location or all.
 */
package app.session

interface ActivityDao {
    suspend fun getBySession(sessionId: Long): List<ActivityEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun getByLocationIds(locationIds: List<Long>): List<ActivityEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<ActivityEntity>

    suspend fun insertAll(activityEntities: List<ActivityEntity>)

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteByLocation(locationId: Long)

    suspend fun deleteAll()
}
