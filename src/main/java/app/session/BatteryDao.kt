/*
 * Declares suspending storage operations for battery entities, keyed by session and location ids:
 * a bulk insert, three kinds of lookup, deletes by location, by session or of everything, and a
 * per-session count.
 */
package app.session

interface BatteryDao {
    suspend fun insertAll(batteryEntities: List<BatteryEntity>)

    suspend fun getBatteryEntitiesBySession(sessionId: Long): List<BatteryEntity>

    suspend fun getBatteryEntitiesBySessionAndLocations(
        sessionId: Long,
        locationIds: List<Long>
    ): List<BatteryEntity>

    suspend fun getBatteryEntitiesByLocationIds(locationIds: List<Long>): List<BatteryEntity>

    suspend fun deleteLocation(locationId: Long)

    suspend fun deleteSession(sessionId: Long)

    suspend fun deleteAll()

    suspend fun countBySession(sessionId: Long): Int
}
