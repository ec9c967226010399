package org.nordatra.geo.producer.data.source.local.db

import app.session.LocationDao
import app.session.SessionDao
import app.session.SessionDao2
import app.session.SessionLocationDao2
import unnamed.mS1

/**
 * Session storage is split over four DAOs, and a concrete subclass of this class must supply all
 * four.
 */
abstract class DatabaseSession: mS1() {
    abstract val sessionDao: app.session.LocationDao
    abstract val sessionStateDao: app.session.SessionDao
    abstract val sessionEventDao: app.session.SessionLocationDao2
    abstract val sessionLogDao: app.session.SessionDao2
}
