package app.session

import java.util.Date
import unnamed.MonitoringDao
import app.session.SessionContext

/**
 * Reads sessions, entries and sensor and monitoring records through the databases supplied by
 * sessionDao, then hands them to the mappers.
 */
class SessionRepository(
    private val sessionDao: DatabaseProvider,
    private val monitoringDao: MonitoringDao,
    private val geoStateLogger: SessionEntryMapper,
    private val appLogger: SessionDataMapper,
    private val sessionContext: SessionContext
) {
    companion object {
        private const val TAG = "SessionRepository"

        val noValue: Void? = null
    }

    private var currentSession: SessionRecord? = null

    /**
     * Null when no session has this id.
     */
    suspend fun getSessionCreateDate(sessionId: Long): Date? {
        return sessionDao.getSessionDatabase().sessionDao().getById(sessionId)?.createDate
    }

    /**
     * Returns null only when no session has this id. A null state with failed false means no entry
     * or no mapped state; with failed true it means the read threw.
     */
    suspend fun getSessionEnd(sessionId: Long): SessionEnd? {
        val sessionDatabase = sessionDao.getSessionDatabase()
        val session = sessionDatabase.sessionDao().getById(sessionId) ?: return null
        val monitoringDatabase = sessionDao.getMonitoringDatabase()
        val lastEntry = sessionDatabase.entryDao().findBySessionId(sessionId)

        // State of the latest entry; a failed read yields no state and sets the flag.
        val (state, failed) = if (lastEntry == null) {
            // No entry for the session is not a failure: the state is null and the flag stays
            // false.
            null to false
        } else {
            // A one-element id list limits every DAO to records of the latest entry; firstOrNull
            // yields null when the mapper returns nothing.
            val entryIds = listOf(lastEntry.id)
            try {
                geoStateLogger.mapEntries(
                    listOf(lastEntry),
                    sessionDao.getAccelerometerDatabase().accelerometerDao().getByEntryIds(entryIds),
                    monitoringDatabase.firstRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.secondRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.thirdRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.fourthRecordDao().getByEntryIds(entryIds),
                    sessionDao.getGyroscopeDatabase().gyroscopeDao().getByEntryIds(entryIds),
                    monitoringDatabase.fifthRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.sixthRecordDao().getByEntryIds(entryIds),
                    sessionDao.getMagneticDatabase().magneticDao().getByEntryIds(entryIds),
                    monitoringDatabase.seventhRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.eighthRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.ninthRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.tenthRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.eleventhRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.twelfthRecordDao().getByEntryIds(entryIds),
                    monitoringDatabase.thirteenthRecordDao().getByEntryIds(entryIds)
                ).firstOrNull() to false
            } catch (e: DatabaseReadException) {
                // Only DatabaseReadException is caught, whether thrown by a DAO or the mapper; any
                // other exception leaves getSessionEnd.
                null to true
            }
        }

        // Records of the whole session, read in this order before being mapped.
        val timestamp = session.timestamp
        // These session-wide reads sit outside the try, so a DatabaseReadException here reaches
        // the caller instead of setting the failed flag.
        val accelerometerData = sessionDao.getAccelerometerDatabase().accelerometerDao().getBySessionId(sessionId)
        val firstRecords = monitoringDatabase.firstRecordDao().getBySessionId(sessionId)
        val secondRecords = monitoringDatabase.secondRecordDao().getBySessionId(sessionId)
        val fourthRecords = monitoringDatabase.fourthRecordDao().getBySessionId(sessionId)
        val gyroscopeData = sessionDao.getGyroscopeDatabase().gyroscopeDao().getBySessionId(sessionId)
        val fifthRecords = monitoringDatabase.fifthRecordDao().getBySessionId(sessionId)
        val sixthRecords = monitoringDatabase.sixthRecordDao().getBySessionId(sessionId)
        val magneticData = sessionDao.getMagneticDatabase().magneticDao().getBySessionId(sessionId)
        val seventhRecords = monitoringDatabase.seventhRecordDao().getBySessionId(sessionId)
        val eighthRecords = monitoringDatabase.eighthRecordDao().getBySessionId(sessionId)
        val ninthRecords = monitoringDatabase.ninthRecordDao().getBySessionId(sessionId)
        val tenthRecords = monitoringDatabase.tenthRecordDao().getBySessionId(sessionId)
        val eleventhRecords = monitoringDatabase.eleventhRecordDao().getBySessionId(sessionId)
        val twelfthRecords = monitoringDatabase.twelfthRecordDao().getBySessionId(sessionId)
        val thirteenthRecords = monitoringDatabase.thirteenthRecordDao().getBySessionId(sessionId)

        val sessionData = appLogger.mapSession(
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
        return SessionEnd(timestamp, sessionData, state, failed)
    }
}
