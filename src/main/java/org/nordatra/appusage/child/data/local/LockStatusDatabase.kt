/*
 * Room database at schema version 1 holding the lock-status, excluded-app and locked-app tables,
 * reached through one DAO.
 */
package org.nordatra.appusage.child.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [PhoneLockStatusEntity::class, ExcludedAppEntity::class, LockedAppEntity::class],
    version = 1
)
internal abstract class LockStatusDatabase : RoomDatabase() {
    abstract fun getLockStatusDao(): LockStatusDao
}
