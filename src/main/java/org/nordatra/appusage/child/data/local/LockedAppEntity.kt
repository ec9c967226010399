/*
 * Room row for one locked app, keyed by its package name.
 */
package org.nordatra.appusage.child.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locked_apps_table")
internal data class LockedAppEntity(
    @PrimaryKey(autoGenerate = false) val packageName: String
)
