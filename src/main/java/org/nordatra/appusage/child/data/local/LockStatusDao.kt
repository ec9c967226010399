/*
 * Room access to three tables: one lock-status row, excluded apps and locked apps. Each table can
 * be read once by a suspend call, and the status and locked apps can also be observed as Flows
 * that emit again when the table changes. Inserts use REPLACE, so they add rows or overwrite rows
 * with the same key but never remove other rows; clearing a list fully needs the matching delete
 * first.
 */
package org.nordatra.appusage.child.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface LockStatusDao {
    /**
     * The nullable type makes the Flow emit null while the table is empty.
     */
    @Query("SELECT * FROM lock_status_table")
    fun observeLockStatus(): Flow<PhoneLockStatusEntity?>

    @Query("SELECT * FROM lock_status_table")
    suspend fun getLockStatus(): PhoneLockStatusEntity?

    @Query("SELECT * FROM excluded_apps_table")
    suspend fun getExcludedApps(): List<ExcludedAppEntity>

    @Query("SELECT * FROM locked_apps_table")
    fun observeLockedApps(): Flow<List<LockedAppEntity>>

    @Query("SELECT * FROM locked_apps_table")
    suspend fun getLockedApps(): List<LockedAppEntity>

    @Query("DELETE FROM lock_status_table")
    suspend fun deleteLockStatus()

    @Query("DELETE FROM excluded_apps_table")
    suspend fun deleteAllExcludedApps()

    @Query("DELETE FROM locked_apps_table")
    suspend fun deleteAllLockedApps()

    /**
     * The status id defaults to 0, so repeated inserts overwrite a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLockStatus(lockStatus: PhoneLockStatusEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExcludedApps(excludedApps: List<ExcludedAppEntity?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLockedApps(excludedApps: List<LockedAppEntity?>?)
}
