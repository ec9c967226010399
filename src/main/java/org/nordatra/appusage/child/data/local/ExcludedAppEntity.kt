/*
 * Room row for one excluded app, keyed by package name so each name appears once.
 */
package org.nordatra.appusage.child.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "excluded_apps_table")
internal data class ExcludedAppEntity(
    @PrimaryKey(autoGenerate = false) val packageName: String
)
