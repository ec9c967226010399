package org.nordatra.geo.producer.data.source.local.db

import app.session.ActivityEventDao
import app.session.ProcessDao
import app.session.SleepDataSource
import androidx.room.RoomDatabase

/**
 * Three DAOs share this database, and a concrete subclass must supply each of them.
 */
abstract class DatabaseProcess: RoomDatabase() {
    abstract fun processDao(): app.session.ActivityEventDao
    abstract fun processStateDao(): app.session.ProcessDao
    abstract fun processEventDao(): app.session.SleepDataSource
}
