package org.nordatra.geo.producer.data.source.local.db

import app.session.MagneticDao
import androidx.room.RoomDatabase

/**
 * Abstract so that a concrete subclass supplies the DAO, and callers reach magnetic data only
 * through this property.
 */
abstract class DatabaseMagnetic: RoomDatabase() {
    abstract fun magneticDao(): app.session.MagneticDao
}
