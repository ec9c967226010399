/*
 * Room access to stored activity events: single inserts, a live query by date, and deletes for one
 * session or for the whole table.
 */
package app.session

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityEventDao {

    @Insert
    suspend fun insert(activityEventEntity: ActivityEventEntity): Long

    /**
     * The Flow emits a fresh list whenever the table changes, holding only rows strictly later
     * than the given Long date.
     */
    @Query("SELECT * FROM activity_events WHERE date > :date")
    fun observeByDate(date: Long): Flow<List<ActivityEventEntity>>

    @Query("DELETE FROM activity_events WHERE session = :processId")
    suspend fun deleteByProcessId(processId: Long)

    @Query("DELETE FROM activity_events")
    suspend fun deleteAll()
}
