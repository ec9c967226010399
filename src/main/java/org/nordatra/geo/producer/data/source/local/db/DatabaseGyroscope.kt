package org.nordatra.geo.producer.data.source.local.db

import app.session.TrackingDao
import androidx.room.RoomDatabase

/**
 * Abstract so that a concrete subclass supplies the DAO, and callers reach gyroscope data only
 * through this property.
 */
abstract class DatabaseGyroscope: RoomDatabase() {
    abstract fun gyroscopeDao(): app.session.TrackingDao
}
