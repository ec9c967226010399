package org.nordatra.geo.producer.data.source.local.db

import app.session.ActivityEventDao
import app.session.ProcessDao
import app.session.SleepDataSource
import unnamed.mS1

/**
 * Three DAOs share this database, and a concrete subclass must supply each of them.
 */
abstract class DatabaseProcess: mS1() {
    abstract val processDao: app.session.ActivityEventDao
    abstract val processStateDao: app.session.ProcessDao
    abstract val processEventDao: app.session.SleepDataSource
}
