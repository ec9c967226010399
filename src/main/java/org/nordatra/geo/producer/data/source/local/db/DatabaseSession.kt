package org.nordatra.geo.producer.data.source.local.db

import app.session.LocationDao
import app.session.SessionDao
import app.session.SessionDao2
import app.session.SessionLocationDao2
import androidx.room.RoomDatabase

/**
 * Session storage is split over four DAOs, and a concrete subclass of this class must supply all
 * four.
 */
abstract class DatabaseSession: RoomDatabase() {
    abstract fun sessionDao(): app.session.LocationDao
    abstract fun sessionStateDao(): app.session.SessionDao
    abstract fun sessionEventDao(): app.session.SessionLocationDao2
    abstract fun sessionLogDao(): app.session.SessionDao2
}
