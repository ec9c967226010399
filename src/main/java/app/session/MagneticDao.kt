/*
 * MagneticDao_Impl backs each call with SQL; callers suspend while Room runs the statement.
 */
package app.session

/**
 * Magnetic rows of the monitoring databases, each tied to a session and optionally to a location.
 */
interface MagneticDao {

    suspend fun insertAll(entities: List<MagneticEntity>)

    suspend fun findBySessionId(sessionId: Long): List<MagneticEntity>

    /**
     * Matches rows by location_id; rows whose location is null never match.
     */
    suspend fun getByEntryIds(locationIds: List<Long>): List<MagneticEntity>

    suspend fun getBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<MagneticEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun deleteBySessionId(sessionId: Long)

    suspend fun deleteByLocationId(locationId: Long)

    suspend fun deleteAll()
}
