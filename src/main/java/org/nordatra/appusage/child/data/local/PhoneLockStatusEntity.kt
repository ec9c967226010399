/*
 * Room row for the phone lock state: a full-lock flag and an optional lock-until string, stored
 * under a fixed default id of 0.
 */
package org.nordatra.appusage.child.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lock_status_table")
internal data class PhoneLockStatusEntity(
    @PrimaryKey(autoGenerate = false) val id: Int = 0,
    @ColumnInfo(name = "isFullLocked") val isFullLocked: Boolean,
    @ColumnInfo(name = "lockedUntil") val lockedUntil: String?
)
