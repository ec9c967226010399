package org.nordatra.geo.producer.data.source.local.db

import app.session.AccelerometerDao
import unnamed.mS1

/**
 * Abstract so that a concrete subclass supplies the DAO, and callers reach accelerometer data only
 * through this property.
 */
abstract class DatabaseAccelerometer: mS1() {
    abstract val accelerometerDao: app.session.AccelerometerDao
}
