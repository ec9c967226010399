package app.session

import unnamed.GeoNetwork
import unnamed.Logger5

/**
 * Holds the databases reached through dbHolder. remove clears one session's rows from the
 * monitoring, sensor and session stores.
 */
class SessionRepository(
    private val dbHolder: DatabaseHolder,
    private val dispatchProvider: GeoNetwork,
    private val locationMapper: LocationMapper,
    private val sessionMapper: SessionMapper
) {
    private var sessionConfig: SessionConfiguration? = null

    companion object {
        private const val TAG = "SessionRepository"

        fun none(): Nothing? = null
    }

    // Each delete step runs on its own; a failure is logged and the remaining steps still run.
    suspend fun remove(sessionId : Long) {
        // No transaction spans the steps. A failed step leaves its own rows behind, while the
        // deletes done before and after it stay done.
        Logger5.log(TAG,"Remove $sessionId")
        // This is fetched outside any try, so if opening the monitoring database throws, remove
        // exits before any row is deleted.
        val monitoringDB = dbHolder.getMonitoringDbSuspend()
        try {
            monitoringDB.monitoringDaoH().deleteBySession(sessionId)
        } catch (e: Throwable) {
            // Only the message is logged, not the exception. The line does not name the step, so
            // the failing DAO can't be told from the log.
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoI().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoJ().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoK().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoL().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoM().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoN().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoO().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoP().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoQ().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoR().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoS().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.monitoringDaoT().deleteBySessionId(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }

        // Each sensor database is opened inside its own try, so failing to open one skips only
        // that step.
        try {
            dbHolder.getAccelerometerDbSuspend().accelerometerDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            dbHolder.getGyroscopeDbSuspend().gyroscopeDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            dbHolder.getMagneticDbSuspend().magneticDao().deleteBySessionId(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }

        // This open is not guarded. If it throws, the error propagates after the monitoring and
        // sensor rows are gone, and the session-database rows remain.
        val sessionDb = dbHolder.getSessionDbSuspend()

        try {
            sessionDb.sessionEventDao().deleteSessionLocations(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            sessionDb.sessionStateDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            sessionDb.sessionLogDao().deleteById(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
    }

}
