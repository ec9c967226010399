package org.nordatra.geo.producer.data.source.local.db

import app.session.AccelerometerDao
import androidx.room.RoomDatabase

/**
 * Abstract so that a concrete subclass supplies the DAO, and callers reach accelerometer data only
 * through this property.
 */
abstract class DatabaseAccelerometer: RoomDatabase() {
    abstract fun accelerometerDao(): app.session.AccelerometerDao
}
