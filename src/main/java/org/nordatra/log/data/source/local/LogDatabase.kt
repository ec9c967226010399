/*
 * Room database that exposes the log and tag statistics DAOs.
 */
package org.nordatra.log.data.source.local

import androidx.room.RoomDatabase

abstract class LogDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao
    abstract fun tagsStatDao(): TagsStatDao
}
