/*
 * Room data access for the loc table, whose rows are read and written as RingModeEntity. Rows are
 * grouped by lid as the session id, and every list query orders them by descending lc. The
 * USING_FUSED column separates fused rows from the rest.
 */
package app.session

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SessionLocationDao {

    /**
     * A row whose primary key already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(ringModeEntities: List<RingModeEntity>)

    @Query(
        """
             SELECT *
             FROM loc
             WHERE lid = :sessionId AND lc IN(:locationIds)
             ORDER BY lc DESC
        """
    )
    suspend fun getRingModesBySessionAndLocations(sessionId: Long, locationIds: List<Long>): List<RingModeEntity>

    @Query(
        """
             SELECT *
             FROM loc
             WHERE USING_FUSED AND lc IN(:locationIds)
             ORDER BY lc DESC
        """
    )
    suspend fun getRingModesByLocations(locationIds: List<Long>): List<RingModeEntity>

    @Query(
        """
            SELECT *
            FROM loc
            WHERE lid = :sessionId
            AND USING_FUSED = 0
            ORDER BY lc DESC
        """
    )
    /**
     * Returns only rows with USING_FUSED = 0, the opposite filter to getRingModesByLocations.
     */
    suspend fun getRingModesBySession(sessionId: Long): List<RingModeEntity>

    @Query(
        """
             DELETE
             FROM loc
             WHERE id = :locationId
        """
    )
    /**
     * Matches on the id column, unlike the list queries above, which filter by lc.
     */
    suspend fun deleteLocation(locationId: Long)

    @Query(
        """
            DELETE
            FROM loc
            WHERE lid = :sessionId
        """
    )
    suspend fun deleteSession(sessionId: Long)

    @Query(
        """
            SELECT COUNT(*)
            FROM loc
            WHERE lid = :sessionId
        """
    )
    suspend fun countBySession(sessionId: Long): Int

    @Query("DELETE FROM LOC")
    suspend fun clearAll()
}
