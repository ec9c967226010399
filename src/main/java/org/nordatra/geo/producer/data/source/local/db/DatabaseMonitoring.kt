package org.nordatra.geo.producer.data.source.local.db

import app.session.ActivityDao
import app.session.BatteryDao
import app.session.LbsDao
import app.session.LocationDao2
import app.session.LocationDao3
import app.session.NetworkCoordinateDao
import app.session.PressureDao
import app.session.SessionDataSource
import app.session.SessionLocationDao
import app.session.SessionLocationStore
import app.session.SessionRepository2
import app.session.TemperatureDao
import app.session.WifiDao
import unnamed.mS1

/**
 * Groups thirteen DAOs behind one database class. Each is abstract, so a concrete subclass must
 * supply every one before this class can be instantiated. Callers get each table only through its
 * property.
 */
abstract class DatabaseMonitoring: mS1() {
    abstract val activityDao: app.session.ActivityDao
    abstract val batteryDao: app.session.BatteryDao
    abstract val locationDao2: app.session.LocationDao2
    abstract val sessionDataSource: app.session.SessionDataSource
    abstract val lbsDao: app.session.LbsDao
    abstract val locationDao3: app.session.LocationDao3
    abstract val networkCoordinateDao: app.session.NetworkCoordinateDao
    abstract val pressureDao: app.session.PressureDao
    abstract val sessionLocationStore: app.session.SessionLocationStore
    abstract val sessionLocationDao: app.session.SessionLocationDao
    abstract val sessionRepository2: app.session.SessionRepository2
    abstract val temperatureDao: app.session.TemperatureDao
    abstract val wifiDao: app.session.WifiDao
}
