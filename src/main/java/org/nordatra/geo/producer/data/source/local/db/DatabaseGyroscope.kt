package org.nordatra.geo.producer.data.source.local.db

import app.session.TrackingDao
import unnamed.mS1

/**
 * Abstract so that a concrete subclass supplies the DAO, and callers reach gyroscope data only
 * through this property.
 */
abstract class DatabaseGyroscope: mS1() {
    abstract val gyroscopeDao: app.session.TrackingDao
}
