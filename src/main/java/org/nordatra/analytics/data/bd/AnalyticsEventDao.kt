/*
 * Room access to the queued analytics events: read all of them, insert one, and delete a batch.
 */
package org.nordatra.analytics.data.bd

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The stored analytics events (table `AnalyticsEventDpo`). */
@Dao
interface AnalyticsEventDao {

    /**
     * Has no ORDER BY, so SQLite guarantees no row order.
     */
    @Query("SELECT * FROM AnalyticsEventDpo")
    fun getAll(): List<AnalyticsEventDpo>

    /**
     * REPLACE means that inserting an event with an existing id overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: AnalyticsEventDpo)

    @Delete
    fun delete(events: List<AnalyticsEventDpo>)
}
