/*
 * Room access to the sessions table: inserts that return the new row id, updates, lookups by id or
 * by process, and deletes.
 */
package app.session

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SessionDao2 {

    @Insert
    suspend fun insert(sessionEntity: SessionEntity): Long

    @Update
    suspend fun update(sessionEntity: SessionEntity)

    /**
     * Returns null when no session has that id.
     */
    @Query("SELECT * FROM sessions WHERE id = :sessionId")
    suspend fun getById(sessionId: Long): SessionEntity?

    @Query("SELECT * FROM sessions WHERE process = :processId")
    suspend fun getByProcessId(processId: Long): List<SessionEntity>

    /**
     * Ids come back highest first.
     */
    @Query("SELECT id FROM sessions ORDER BY id DESC")
    suspend fun getAllIds(): List<Long>

    /**
     * Through the CASCADE foreign keys, deleting a session also deletes its location and
     * temperature rows.
     */
    @Query("DELETE FROM sessions WHERE id = :sessionId")
    suspend fun deleteById(sessionId: Long)

    /**
     * This likewise cascades, emptying the locations and temperatures tables.
     */
    @Query("DELETE FROM sessions")
    suspend fun deleteAllSessions()
}
