package org.nordatra.geo.producer.data.source.local.db

import app.session.ActivityDao
import app.session.BatteryDao
import app.session.LbsDao
import app.session.CoordinateDao
import app.session.LightDao
import app.session.NetworkCoordinateDao
import app.session.PressureDao
import app.session.SessionDataSource
import app.session.RingModeDao
import app.session.SessionLocationStore
import app.session.StepsDao
import app.session.TemperatureDao
import app.session.WifiDao
import androidx.room.RoomDatabase

/**
 * Groups thirteen DAOs behind one database class. Each is abstract, so a concrete subclass must
 * supply every one before this class can be instantiated. Callers get each table only through its
 * property.
 */
abstract class DatabaseMonitoring: RoomDatabase() {
    abstract fun activityDao(): app.session.ActivityDao
    abstract fun batteryDao(): app.session.BatteryDao
    abstract fun coordinateDao(): app.session.CoordinateDao
    abstract fun gpsDao(): app.session.SessionDataSource
    abstract fun lbsDao(): app.session.LbsDao
    abstract fun lightDao(): app.session.LightDao
    abstract fun networkCoordinateDao(): app.session.NetworkCoordinateDao
    abstract fun pressureDao(): app.session.PressureDao
    abstract fun proximityDao(): app.session.SessionLocationStore
    abstract fun ringModeDao(): app.session.RingModeDao
    abstract fun stepsDao(): app.session.StepsDao
    abstract fun temperatureDao(): app.session.TemperatureDao
    abstract fun wifiDao(): app.session.WifiDao
}
