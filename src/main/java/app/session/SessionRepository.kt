/*
 * Stores and reads recording sessions and their sensor and monitoring records across five
 * databases reached through a DatabaseHolder: one for sessions and locations, one for monitoring
 * tables, and one each for accelerometer, gyroscope and magnetic data. createSession makes a
 * session row, and later changes to that row go through updateSession. updateSession does a
 * read-modify-write under a Mutex and keeps the last loaded row in currentSession, so repeated
 * updates to one session skip the lookup. getSessionEnd and getSessionInfo gather every per-table
 * list for a session and pass them to mapper classes that build the domain objects.
 * setLastMonitoringState writes a mapped snapshot back into the tables, check logs leftover record
 * counts, and clear and remove delete data.
 */
package app.session

import androidx.room.withTransaction
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.nordatra.geo.producer.data.source.local.db.DatabaseAccelerometer
import org.nordatra.geo.producer.data.source.local.db.DatabaseGyroscope
import org.nordatra.geo.producer.data.source.local.db.DatabaseMagnetic
import org.nordatra.geo.producer.data.source.local.db.DatabaseMonitoring
import org.nordatra.geo.producer.data.source.local.db.DatabaseSession
import unnamed.GeoNetwork
import unnamed.Logger5
import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * localSource supplies the suspend getters for the five databases, and dispatcher is used only for
 * its trueDateProvider, whose getNow stamps creation, realtime, connection and finish times.
 * geoStateLogger turns a location row plus its sensor rows into location states. appLogger and
 * eventLog convert between stored rows and monitoring state.
 */
class SessionRepository @Inject constructor(
    private val localSource: DatabaseHolder,
    private val dispatcher: GeoNetwork,
    private val locationCache: LocationMapper,
    private val eventLog: MonitoringStateMapper,
    private val geoStateLogger: LocationMapper,
    private val appLogger: MonitoringStateMapper,
) {
    companion object {
        /**
         * Used as the log tag by clear and remove; the other methods pass the same text as a
         * literal.
         */
        private const val TAG = "SessionRepository"

        val noValue: Void? = null

        val NO_EVENT_ID: Nothing? = null

        val NONE: Nothing? = null

        fun fail(): Nothing = throw IllegalStateException()

        fun empty(): Nothing? {
            return null
        }

        fun none(): Nothing? = null
    }

    /**
     * Guards updateSession and clear, so a read-modify-write of a session row cannot interleave
     * with another update or with a full wipe. The kotlinx Mutex is not reentrant, so code already
     * holding it must not call updateSession or clear.
     */
    private val mutex = Mutex()

    /**
     * Last session row loaded by updateSession. It is read and replaced only while the mutex is
     * held, and update actions change this same object before it is written back.
     */
    private var currentSession: SessionEntity? = null

    /**
     * Returns null when no session row has this id.
     */
    suspend fun getSessionCreateDate(sessionId: Long): Date? {
        return localSource.getSessionDBSuspend().sessionLogDao().getById(sessionId)?.createdDate
    }

    /**
     * Builds the end-of-session summary from three parts: the session row, the state of its latest
     * location entry, and a monitoring state built from every record stored for the session. If
     * the session row is missing it returns null before any other read.
     */
    suspend fun getSessionEnd(sessionId: Long): SessionEnd? {
        val sessionDatabase = localSource.getSessionDBSuspend()
        val session = sessionDatabase.sessionLogDao().getById(sessionId) ?: return null
        val monitoringDatabase = localSource.getMonitoringDBSuspend()
        // "Latest" means the last element of the list the DAO returns for this session, so it
        // depends on the DAO's ordering. An empty list gives null.
        val lastEntry = sessionDatabase.sessionDao().getLocationsBySession(sessionId).lastOrNull()

        // State of the latest entry; a failed read yields no state and sets the flag.
        val (state, failed) = if (lastEntry == null) {
            // With no location rows the pair is (null, false), which callers can tell apart from
            // the (null, true) pair of a corrupted read.
            null to false
        } else {
            // Every per-location query gets just this one id, so the mapper sees only the rows
            // attached to the latest entry. firstOrNull then takes the single mapped state, or
            // null if the mapper returns none.
            val entryIds = listOf(lastEntry.id)
            try {
                geoStateLogger.toLocations(
                    listOf(lastEntry),
                    localSource.getAccelerometerDBSuspend().accelerometerDao().getEntitiesByLocations(entryIds),
                    monitoringDatabase.activityDao().getByLocationIds(entryIds),
                    monitoringDatabase.batteryDao().getBatteryEntitiesByLocationIds(entryIds),
                    monitoringDatabase.coordinateDao().getByLocationIds(entryIds),
                    monitoringDatabase.gpsDao().getByLocationIds(entryIds),
                    localSource.getGyroscopeDBSuspend().gyroscopeDao().findGyroscopesByLocations(entryIds),
                    monitoringDatabase.lbsDao().getEntitiesByLocations(entryIds),
                    monitoringDatabase.lightDao().getByLocationIds(entryIds),
                    localSource.getMagneticDBSuspend().magneticDao().getByEntryIds(entryIds),
                    monitoringDatabase.networkCoordinateDao().getNetworkCoordinatesByLocationIds(entryIds),
                    monitoringDatabase.pressureDao().getByLocationIds(entryIds),
                    monitoringDatabase.proximityDao().getLocationsByIds(entryIds),
                    monitoringDatabase.ringModeDao().getRingModesByLocations(entryIds),
                    monitoringDatabase.stepsDao().getStepsByLocations(entryIds),
                    monitoringDatabase.temperatureDao().getByLocationIds(entryIds),
                    monitoringDatabase.wifiDao().getByLocationIds(entryIds)
                ).firstOrNull() to false
            } catch (e: CorruptedLocationException) {
                // Only CorruptedLocationException is caught, whether thrown by a DAO or the mapper; any
                // other exception leaves getSessionEnd.
                null to true
            }
        }

        // Records of the whole session, read in this order before being mapped.
        val timestamp = session.id
        // These session-wide reads sit outside the try, so a CorruptedLocationException here reaches
        // the caller instead of setting the failed flag.
        val accelerometerData = localSource.getAccelerometerDBSuspend().accelerometerDao().getSessionEntities(sessionId)
        // Each read below returns all rows of its table for this session as separate queries, with
        // no transaction around them.
        val firstRecords = monitoringDatabase.activityDao().getBySession(sessionId)
        val secondRecords = monitoringDatabase.batteryDao().getBatteryEntitiesBySession(sessionId)
        val fourthRecords = monitoringDatabase.gpsDao().getBySession(sessionId)
        val gyroscopeData = localSource.getGyroscopeDBSuspend().gyroscopeDao().findGyroscopesBySession(sessionId)
        val fifthRecords = monitoringDatabase.lbsDao().getSessionEntities(sessionId)
        val sixthRecords = monitoringDatabase.lightDao().getBySession(sessionId)
        val magneticData = localSource.getMagneticDBSuspend().magneticDao().findBySessionId(sessionId)
        val seventhRecords = monitoringDatabase.networkCoordinateDao().getNetworkCoordinatesBySession(sessionId)
        val eighthRecords = monitoringDatabase.pressureDao().getBySession(sessionId)
        val ninthRecords = monitoringDatabase.proximityDao().getSessionProximities(sessionId)
        val tenthRecords = monitoringDatabase.ringModeDao().getRingModesBySession(sessionId)
        val eleventhRecords = monitoringDatabase.stepsDao().getSessionSteps(sessionId)
        val twelfthRecords = monitoringDatabase.temperatureDao().getTemperaturesBySession(sessionId)
        val thirteenthRecords = monitoringDatabase.wifiDao().getBySession(sessionId)

        // The arguments follow the mapper's parameter order, which puts the ring-mode list fourth;
        // getSessionInfo passes its lists in the same order.
        val sessionData = appLogger.toMonitoringState(
            accelerometerData,
            firstRecords,
            secondRecords,
            tenthRecords,
            fourthRecords,
            gyroscopeData,
            fifthRecords,
            sixthRecords,
            magneticData,
            seventhRecords,
            eighthRecords,
            ninthRecords,
            eleventhRecords,
            twelfthRecords,
            thirteenthRecords
        )
        // The first field receives the session id. failed is true only when the latest-entry read
        // threw CorruptedLocationException.
        return SessionEnd(timestamp, sessionData, state, failed)
    }

    /**
     * Inserts a new session row for the process and returns the Long produced by the DAO insert.
     * createdDate comes from trueDateProvider, the state lists start empty, and the finish, health
     * and battery-optimization fields stay null until updateSession fills them. currentSession is
     * not touched here, so the first update of the new session loads it from the database.
     */
    suspend fun createSession(
        processId: Long,
        trigger: Trigger
    ): Long {
        Logger.logDebug("SessionRepository", "Create session for process $processId")
        val session = SessionEntity(
            id = 0,
            processId = processId,
            createdDate = dispatcher.trueDateProvider.getNow(),
            finishedDate = null,
            triggerValue = trigger,
            healthStatus = null,
            realtimeStateList = mutableListOf(),
            connectionStateList = mutableListOf(),
            isBatteryOptimizationEnabled = null,
            finishReasonValue = null
        )
        return localSource.getSessionDBSuspend().sessionLogDao().insert(session)
    }

    /**
     * Appends a timestamped realtime flag. Every call adds an entry, so two calls with the same
     * value record two entries. Throws SessionIntegrityException if the session row does not
     * exist.
     */
    suspend fun addRealtime(sessionId: Long, realtime: Boolean) {
        updateSession(sessionId) {
            this.realtimeStateList.add(
                RealtimeState(dispatcher.trueDateProvider.getNow(), realtime)
            )
        }
    }

    // Deletes all stored monitoring, sensor and session data while holding the repository lock.
    suspend fun clear() {
        Logger.logDebug(TAG, "Clear")

        // The deletes run in this order inside the lock but not as one transaction. If a deleteAll
        // throws, the exception leaves clear and the tables after it keep their rows. The session
        // log rows go last, after every table holding per-session data.
        mutex.withLock {
            (localSource.getMonitoringDBSuspend())
                .activityDao()
                .deleteAll()

            (localSource.getAccelerometerDBSuspend())
                .accelerometerDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .batteryDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .coordinateDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .gpsDao()
                .deleteAll()

            (localSource.getGyroscopeDBSuspend())
                .gyroscopeDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .lbsDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .lightDao()
                .deleteAll()

            (localSource.getMagneticDBSuspend())
                .magneticDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .networkCoordinateDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .pressureDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .proximityDao()
                .clearAll()

            (localSource.getMonitoringDBSuspend())
                .ringModeDao()
                .clearAll()

            (localSource.getMonitoringDBSuspend())
                .stepsDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .temperatureDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .wifiDao()
                .deleteAll()

            (localSource.getSessionDBSuspend())
                .sessionStateDao()
                .deleteAll()

            (localSource.getSessionDBSuspend())
                .sessionDao()
                .deleteAll()

            (localSource.getSessionDBSuspend())
                .sessionLogDao()
                .deleteAllSessions()
        }
    }

    /**
     * Ids come in the order the DAO returns the location rows; an unknown session gives an empty
     * list.
     */
    suspend fun getLocationIds(sessionId: Long): List<Long> {
        val sessionDB = localSource.getSessionDBSuspend()
        return sessionDB.sessionDao().getLocationsBySession(sessionId).map { it.id }
    }

    /**
     * Replaces any earlier status and throws SessionIntegrityException when no such session
     * exists.
     */
    suspend fun setHealthCheckStatus(sessionId: Long, healthCheckStatus: HealthCheckStatus2) {
        updateSession(sessionId) { healthStatus = healthCheckStatus }
    }

    /**
     * Adds a connection state to the list of the states of a session.
     */
    suspend fun addConnection(sessionId: Long, isConnected: Boolean) {
        // Each call appends a new entry stamped with trueDateProvider's time, even when
        // isConnected repeats the previous value.
        updateSession(sessionId) {
            connectionStateList.add(
                ConnectionState2(date = dispatcher.trueDateProvider.getNow(), isConnected)
            )
        }
    }

    /**
     * Sets the finish info of the session.
     */
    suspend fun setFinishInfo(sessionId: Long, finishReason: FinishReason2) {
        Logger5.logDebug("SessionRepository", "Set finish info with $finishReason")
        // Both fields are set in one locked update and written together. A second call replaces
        // both with the later time and reason.
        updateSession(sessionId) {
            finishedDate = dispatcher.trueDateProvider.getNow()
            finishReasonValue = finishReason
        }
    }

    /**
     * Converts the snapshot into rows tagged with this session and no location id. Monitoring
     * tables are then written in one transaction and sensor tables afterwards.
     */
    suspend fun setLastMonitoringState(sessionId: Long, monitoringState: MonitoringState2) {
        val entities = eventLog.toEntities(
            sessionId,
            monitoringState,
            locationId = null,
        )
        val monitoringDB = localSource.getMonitoringDBSuspend()
        // The monitoring inserts commit or roll back together. The three sensor inserts below use
        // other databases and run after that commit, so a failure there leaves the monitoring rows
        // in place.
        monitoringDB.withTransaction {
            monitoringDB.activityDao().insertAll(entities.activities)
            monitoringDB.batteryDao().insertAll(entities.batteries)
            monitoringDB.gpsDao().saveLocations(entities.gpsList)
            monitoringDB.lbsDao().insertEntities(entities.lbsList)
            monitoringDB.lightDao().insertAll(entities.lights)
            monitoringDB.networkCoordinateDao().insertAll(entities.networkCoordinates)
            monitoringDB.pressureDao().insertAll(entities.pressures)
            monitoringDB.proximityDao().saveProximityEntities(entities.proximities)
            monitoringDB.ringModeDao().insertAll(entities.ringModes)
            monitoringDB.stepsDao().insertSteps(entities.stepsList)
            monitoringDB.temperatureDao().insertTemperatures(entities.temperatures)
            monitoringDB.wifiDao().insertAll(entities.wifis)
        }

        // Each sensor insert runs on its own, so one failing stops the ones after it but keeps
        // those already done.
        val accelerometerDao = localSource.getAccelerometerDBSuspend().accelerometerDao()
        accelerometerDao.insertEntities(entities.accelerometers)

        val gyroscopeDao = localSource.getGyroscopeDBSuspend().gyroscopeDao()
        gyroscopeDao.insertGyroscopes(entities.gyroscopes)

        val magneticDao = localSource.getMagneticDBSuspend().magneticDao()
        magneticDao.insertAll(entities.magnetics)
    }

    // Logs the non-zero lost record counts of every local table for the first stored session.
    suspend fun check() {
        val sessions: DatabaseSession = localSource.getSessionDBSuspend()
        // Only the first id the DAO returns is checked. With no sessions stored the method returns
        // without logging anything.
        val sessionId: Long? = sessions.sessionLogDao()
            .getAllIds()
            .firstOrNull()

        if (sessionId == null) {
            return
        }

        // Each count comes from its own query with no transaction, so rows written meanwhile may
        // or may not be counted. A table produces a warning only when its count is above zero.
        val lostExceptions: Int = sessions.sessionStateDao()
            .countBySession(sessionId)

        if (lostExceptions > 0) {
            Logger
                .logWarning("SessionRepository", "Lost exception records count is $lostExceptions")
        }

        // This count takes only the session's unsent locations rather than all of them. Its warning therefore
        // reflects only unsent location records for the session.
        val lostLocations: Int = sessions.sessionDao()
            .getLocationsBySession(sessionId).count { it.sentResponse == null }

        if (lostLocations > 0) {
            Logger
                .logWarning("SessionRepository", "Lost location records count is $lostLocations")
        }

        val monitoringDatabase: DatabaseMonitoring = localSource.getMonitoringDBSuspend()
        val lostActivity: Int = monitoringDatabase.activityDao()
            .countBySession(sessionId)

        if (lostActivity > 0) {
            Logger
                .logWarning("SessionRepository", "Lost activity records count is $lostActivity")
        }

        val lostBattery: Int = monitoringDatabase.batteryDao()
            .countBySession(sessionId)

        if (lostBattery > 0) {
            Logger
                .logWarning("SessionRepository", "Lost battery records count is $lostBattery")
        }

        val lostCoordinate: Int = monitoringDatabase.coordinateDao()
            .countBySession(sessionId)

        if (lostCoordinate > 0) {
            Logger
                .logWarning("SessionRepository", "Lost coordinate records count is $lostCoordinate")
        }

        val lostGps: Int = monitoringDatabase.gpsDao()
            .countBySession(sessionId)

        if (lostGps > 0) {
            Logger
                .logWarning("SessionRepository", "Lost gps records count is $lostGps")
        }

        val lostLbs: Int = monitoringDatabase.lbsDao()
            .countSessionEntries(sessionId)

        if (lostLbs > 0) {
            Logger
                .logWarning("SessionRepository", "Lost lbs records count is $lostLbs")
        }

        val lostLight: Int = monitoringDatabase.lightDao()
            .countBySession(sessionId)

        if (lostLight > 0) {
            Logger
                .logWarning("SessionRepository", "Lost light records count is $lostLight")
        }

        val lostNetworkCoordinate: Int = monitoringDatabase.networkCoordinateDao()
            .countBySession(sessionId)

        if (lostNetworkCoordinate > 0) {
            Logger
                .logWarning("SessionRepository", "Lost network coordinate records count is $lostNetworkCoordinate")
        }

        val lostPressure: Int = monitoringDatabase.pressureDao()
            .countBySession(sessionId)

        if (lostPressure > 0) {
            Logger
                .logWarning("SessionRepository", "Lost pressure records count is " +
                        "$lostPressure")
        }

        val lostProximity: Int = monitoringDatabase.proximityDao()
            .getLocationCount(sessionId)

        if (lostProximity > 0) {
            Logger
                .logWarning("SessionRepository", "Lost proximity records count is $lostProximity")
        }

        val lostRingMode: Int = monitoringDatabase.ringModeDao()
            .countBySession(sessionId)

        if (lostRingMode > 0) {
            Logger
                .logWarning("SessionRepository", "Lost ring mode records count is $lostRingMode")
        }

        val lostSteps: Int = monitoringDatabase.stepsDao()
            .countSessionEntries(sessionId)

        if (lostSteps > 0) {
            Logger
                .logWarning("SessionRepository", "Lost steps records count is $lostSteps")
        }

        val lostTemperature: Int = monitoringDatabase.temperatureDao()
            .countBySession(sessionId)

        if (lostTemperature > 0) {
            Logger
                .logWarning("SessionRepository", "Lost temperature records count is $lostTemperature")
        }

        val lostWifi: Int = monitoringDatabase.wifiDao()
            .countBySession(sessionId)

        if (lostWifi > 0) {
            Logger
                .logWarning("SessionRepository", "Lost wifi records count is $lostWifi")
        }

        // The sensor counts come from their own databases and are checked after all monitoring
        // counts.
        val accelerometerDB: DatabaseAccelerometer = localSource.getAccelerometerDBSuspend()
        val lostAccelerometer: Int = accelerometerDB.accelerometerDao()
            .countSessionEntries(sessionId)

        if (lostAccelerometer > 0) {
            Logger
                .logWarning("SessionRepository", "Lost accelerometer records count is $lostAccelerometer")
        }

        val gyroscopeDB: DatabaseGyroscope = localSource.getGyroscopeDBSuspend()

        val lostGyroscope: Int = gyroscopeDB.gyroscopeDao()
            .countGyroscopesBySession(sessionId)

        if (lostGyroscope > 0) {
            Logger
                .logWarning("SessionRepository", "Lost gyroscope records count is $lostGyroscope")
        }

        val magneticDB: DatabaseMagnetic = localSource.getMagneticDBSuspend()
        val lostMagnetic: Int = magneticDB.magneticDao()
            .countBySession(sessionId)

        if (lostMagnetic > 0) {
            Logger
                .logWarning("SessionRepository", "Lost magnetic records count is $lostMagnetic")
        }
    }

    /**
     * Stores the battery-optimization flag. It starts null at creation, so null later means this
     * was never called for the session.
     */
    suspend fun setEnabled(sessionId: Long, isEnabled: Boolean) {
        updateSession(sessionId) {
            this.isBatteryOptimizationEnabled = isEnabled
        }
    }

    /**
     * Runs action on the session entity and writes the result back, all under mutex. Example: with
     * session 5 cached, updateSession(5) reuses it without a read, while updateSession(7) loads
     * row 7, caches it, then applies the action. If row 7 is missing, SessionIntegrityException is
     * thrown, currentSession stays at 5 and nothing is written.
     */
    private suspend fun updateSession(
        sessionId: Long,
        action: suspend SessionEntity.() -> Unit
    ) {
        mutex.withLock {
            // Reuse the cached session when it matches, otherwise load it and cache it
            val session = currentSession.takeIf {
                it?.id == sessionId
            } ?: localSource.getSessionDBSuspend().sessionLogDao().getById(sessionId)
                ?.also {
                    currentSession = it
                } ?: throw SessionIntegrityException()
            // Action runs while the lock is held, so it must not call updateSession itself. If it
            // throws, update is skipped, but changes it already made to the cached object remain
            // in memory.
            action(session)
            // The whole entity is written back. Column values changed in the database by other
            // paths since the row was cached are replaced by the cached object's values.
            localSource.getSessionDBSuspend().sessionLogDao().update(session)
        }
    }

    /**
     * Returns the id of each session row for the process, in DAO order; the list is empty when
     * there are none.
     */
    suspend fun getSessionIdsByProcessId(processId: Long): List<Long> {
        return localSource.getSessionDBSuspend().sessionLogDao().getByProcessId(processId)
            .map { it.id }
    }

    // Returns null when no session with this id is stored.
    suspend fun getSessionInfo(sessionId: Long): SessionInfo? =
        localSource.getSessionDBSuspend().sessionLogDao().getById(sessionId) ?.let { entity ->
            val monitoring = localSource.getMonitoringDBSuspend()
                // The monitoring state is built from separate per-table queries rather than one
                // snapshot, so rows written during the call may be partly included.
                SessionInfo(
                    entity.id,
                    entity.createdDate,
                    entity.finishedDate,
                    entity.triggerValue,
                    eventLog.toMonitoringState(
                        localSource.getAccelerometerDBSuspend().accelerometerDao().getSessionEntities(sessionId),
                        monitoring.activityDao().getBySession(sessionId),
                        monitoring.batteryDao().getBatteryEntitiesBySession(sessionId),
                        monitoring.ringModeDao().getRingModesBySession(sessionId),
                        monitoring.gpsDao().getBySession(sessionId),
                        localSource.getGyroscopeDBSuspend().gyroscopeDao().findGyroscopesBySession(sessionId),
                        monitoring.lbsDao().getSessionEntities(sessionId),
                        monitoring.lightDao().getBySession(sessionId),
                        localSource.getMagneticDBSuspend().magneticDao().findBySessionId(sessionId),
                        monitoring.networkCoordinateDao().getNetworkCoordinatesBySession(sessionId),
                        monitoring.pressureDao().getBySession(sessionId),
                        monitoring.proximityDao().getSessionProximities(sessionId),
                        monitoring.stepsDao().getSessionSteps(sessionId),
                        monitoring.temperatureDao().getTemperaturesBySession(sessionId),
                        monitoring.wifiDao().getBySession(sessionId),
                    ),
                    entity.healthStatus,
                    entity.isBatteryOptimizationEnabled,
                    entity.finishReasonValue
                )
            }

    /**
     * A session can be removed only when it holds no location rows. A single
     * row keeps it.
     */
    suspend fun isCanRemoveSession(sessionId: Long): Boolean =
        localSource.getSessionDBSuspend().sessionDao().getLocationsBySession(sessionId).isEmpty()

    // Each delete step runs on its own; a failure is logged and the remaining steps still run.
    suspend fun remove(sessionId : Long) {
        Logger5.logDebug(TAG,"Remove $sessionId")
        // Per-session monitoring and sensor rows go first, then the session's location rows and
        // state rows, and the session log row last. Each step is attempted whatever happened
        // before it.
        val monitoringDB = localSource.getMonitoringDBSuspend()
        try {
            monitoringDB.activityDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.batteryDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.coordinateDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.gpsDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.lbsDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.lightDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.networkCoordinateDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.pressureDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.proximityDao().stopSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.ringModeDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.stepsDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.temperatureDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            monitoringDB.wifiDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }

        try {
            localSource.getAccelerometerDBSuspend().accelerometerDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            localSource.getGyroscopeDBSuspend().gyroscopeDao().deleteSession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            localSource.getMagneticDBSuspend().magneticDao().deleteBySessionId(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }

        val sessionDb = localSource.getSessionDBSuspend()

        try {
            // Locations are deleted one id at a time. If the lookup or one delete throws, the rest
            // of this step is skipped and the catch moves on to the state rows.
            sessionDb.sessionDao().getLocationsBySession(sessionId).forEach { sessionDb.sessionDao().deleteLocation(it.id) }
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            sessionDb.sessionStateDao().deleteBySession(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
        try {
            // Deleting the session row is attempted even when earlier steps failed, since each
            // failure was only logged.
            sessionDb.sessionLogDao().deleteById(sessionId)
        } catch (e: Throwable) {
            Logger5.logError(TAG, e.message)
        }
    }
}
