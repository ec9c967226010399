package app.session

import androidx.room.withTransaction

class SessionRepository internal constructor(
    private val localSource: DatabaseHolder,
    private val clock: Clock5,
    private val locationCache: LocationMapper,
    private val eventLog: MonitoringStateMapper
) {
    private var currentSession: SessionEntity? = null

    suspend fun getLocationIds(sessionId: Long): List<Long> {
        val sessionDB = localSource.getSessionDBSuspend()
        return sessionDB.sessionEventDao.getLocationIds(sessionId)
    }

    suspend fun setHealthCheckStatus(sessionId: Long, healthCheckStatus: HealthCheckStatus2) {
        updateSession(sessionId) { sessionEntity -> sessionEntity.healthCheckStatus = healthCheckStatus }
    }

    /**
     * Adds a connection state to the list of the states of a session.
     */
    suspend fun addConnection(sessionId: Long, isConnected: Boolean) {
        // Each call appends a new state stamped with the current clock time, and earlier states
        // are kept.
        updateSession(sessionId) { session ->
            session.connectionStateList.add(
                ConnectionState2(date = clock.clock().getNow(), isConnected)
            )
        }
    }

    /**
     * Sets the finish info of the session.
     */
    suspend fun setFinishInfo(sessionId: Long, finishReason: FinishReason2) {
        Logger5.logDebug("SessionRepository", "Set finish info with $finishReason")
        // The finish date comes from the clock when this runs, not from the caller.
        updateSession(sessionId) { session ->
            session.finishDate = clock.clock().getNow()
            session.finishReason = finishReason
        }
    }

    suspend fun setLastMonitoringState(sessionId: Long, monitoringState: MonitoringState2) {
        val entities = eventLog.toEntities(
            sessionId,
            monitoringState,
            lastEventId = null,
        )
        val monitoringDB = localSource.getMonitoringDBSuspend()
        // The state and the three event lists commit together or not at all. The sensor writes
        // below go to other databases and are not part of this transaction.
        monitoringDB.withTransaction {
            monitoringDB.monitoringStateDao.update(entities.monitoringState)
            monitoringDB.eventLogDao.insertAll(entities.eventLog)
            monitoringDB.eventLogDao.insertAll(entities.notificationEvents)
            monitoringDB.eventLogDao.insertAll(entities.locationEvents)
        }

        // Sensor rows are written only after the monitoring transaction commits, so a failure here
        // leaves the monitoring rows stored without them.
        val accelerometerDao = localSource.getAccelerometerDBSuspend().accelerometerDao
        accelerometerDao.insertEntities(entities.accelerometers)

        val gyroscopeDao = localSource.getGyroscopeDBSuspend().gyroscopeDao
        gyroscopeDao.insertGyroscopes(entities.gyroscopes)

        val magneticDao = localSource.getMagneticDBSuspend().magneticDao
        magneticDao.insertAll(entities.magnetics)
    }

    companion object {
        /**
         * Typed Nothing?, so this can only ever hold null.
         */
        val NO_EVENT_ID: Nothing? = null
    }
}
