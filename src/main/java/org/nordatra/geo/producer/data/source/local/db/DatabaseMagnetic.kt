package org.nordatra.geo.producer.data.source.local.db

import app.session.MagneticDao
import unnamed.mS1

/**
 * Abstract so that a concrete subclass supplies the DAO, and callers reach magnetic data only
 * through this property.
 */
abstract class DatabaseMagnetic: mS1() {
    abstract val magneticDao: app.session.MagneticDao
}
