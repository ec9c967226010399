package app.session

import org.nordatra.geo.producer.data.source.local.db.DatabaseAccelerometer
import org.nordatra.geo.producer.data.source.local.db.DatabaseGyroscope
import org.nordatra.geo.producer.data.source.local.db.DatabaseMagnetic
import org.nordatra.geo.producer.data.source.local.db.DatabaseMonitoring
import org.nordatra.geo.producer.data.source.local.db.DatabaseSession
import unnamed.GeoNetwork

class SessionRepository {
    private var currentSession: SessionEntity? = null
    private lateinit var localSource: DatabaseHolder
    private lateinit var dispatcher: GeoNetwork
    private lateinit var locationCache: LocationMapper
    private lateinit var eventLog: MonitoringStateMapper


    // Logs the non-zero lost record counts of every local table for the first stored session.
    suspend fun check() {
        // localSource is lateinit, so check() throws UninitializedPropertyAccessException if it
        // runs before localSource is assigned.
        val sessions: DatabaseSession = localSource.getSessionDBSuspend()
        // Only the first id returned by getAllIds() is examined. Any other stored session ids are
        // never counted here.
        val sessionId: Long? = sessions.sessionLogDao
            .getAllIds()
            .firstOrNull()

        // With no stored session, the method returns before opening the monitoring, accelerometer,
        // gyroscope or magnetic databases.
        if (sessionId == null) {
            return
        }

        val lostExceptions: Int = sessions.sessionStateDao
            .countBySession(sessionId)

        if (lostExceptions > 0) {
            Logger
                .logWarning("SessionRepository", "Lost exception records count is $lostExceptions")
        }

        // This count uses countUnsent rather than a plain per-session count. Its warning therefore
        // reflects only unsent location records for the session.
        val lostLocations: Int = sessions.sessionEventDao
            .countUnsent(sessionId)

        if (lostLocations > 0) {
            Logger
                .logWarning("SessionRepository", "Lost location records count is $lostLocations")
        }

        // The monitoring database is opened once here and shared by every monitoring DAO count
        // below.
        val monitoringDatabase: DatabaseMonitoring = localSource.getMonitoringDBSuspend()
        val lostActivity: Int = monitoringDatabase.activityDao
            .countBySession(sessionId)

        // Every warning in check() follows the same rule: it is logged only for a count above
        // zero. A zero count produces no log line.
        if (lostActivity > 0) {
            Logger
                .logWarning("SessionRepository", "Lost activity records count is $lostActivity")
        }

        val lostBattery: Int = monitoringDatabase.batteryDao
            .countBySession(sessionId)

        if (lostBattery > 0) {
            Logger
                .logWarning("SessionRepository", "Lost battery records count is $lostBattery")
        }

        val lostCoordinate: Int = monitoringDatabase.coordinateDao
            .countBySession(sessionId)

        if (lostCoordinate > 0) {
            Logger
                .logWarning("SessionRepository", "Lost coordinate records count is $lostCoordinate")
        }

        val lostGps: Int = monitoringDatabase.gpsDao
            .countLocations(sessionId)

        if (lostGps > 0) {
            Logger
                .logWarning("SessionRepository", "Lost gps records count is $lostGps")
        }

        val lostLbs: Int = monitoringDatabase.lbsDao
            .countSessionEntries(sessionId)

        if (lostLbs > 0) {
            Logger
                .logWarning("SessionRepository", "Lost lbs records count is $lostLbs")
        }

        val lostLight: Int = monitoringDatabase.lightDao
            .countBySession(sessionId)

        if (lostLight > 0) {
            Logger
                .logWarning("SessionRepository", "Lost light records count is $lostLight")
        }

        val lostNetworkCoordinate: Int = monitoringDatabase.networkCoordinateDao
            .countBySession(sessionId)

        if (lostNetworkCoordinate > 0) {
            Logger
                .logWarning("SessionRepository", "Lost network coordinate records count is $lostNetworkCoordinate")
        }

        val lostPressure: Int = monitoringDatabase.pressureDao
            .countBySession(sessionId)

        if (lostPressure > 0) {
            Logger
                .logWarning("SessionRepository", "Lost pressure records count is " +
                        "$lostPressure")
        }

        val lostProximity: Int = monitoringDatabase.proximityDao
            .getLocationCount(sessionId)

        if (lostProximity > 0) {
            Logger
                .logWarning("SessionRepository", "Lost proximity records count is $lostProximity")
        }

        val lostRingMode: Int = monitoringDatabase.ringModeDao
            .countBySession(sessionId)

        if (lostRingMode > 0) {
            Logger
                .logWarning("SessionRepository", "Lost ring mode records count is $lostRingMode")
        }

        val lostSteps: Int = monitoringDatabase.stepsDao
            .countBySession(sessionId)

        if (lostSteps > 0) {
            Logger
                .logWarning("SessionRepository", "Lost steps records count is $lostSteps")
        }

        val lostTemperature: Int = monitoringDatabase.temperatureDao
            .countBySession(sessionId)

        if (lostTemperature > 0) {
            Logger
                .logWarning("SessionRepository", "Lost temperature records count is $lostTemperature")
        }

        val lostWifi: Int = monitoringDatabase.wifiDao
            .countBySession(sessionId)

        if (lostWifi > 0) {
            Logger
                .logWarning("SessionRepository", "Lost wifi records count is $lostWifi")
        }

        // Each sensor database is opened just before its own count. Because the steps run in
        // sequence, an exception from any earlier database or DAO call skips every count after it.
        val accelerometerDB: DatabaseAccelerometer = localSource.getAccelerometerDBSuspend()
        val lostAccelerometer: Int = accelerometerDB.accelerometerDao
            .countSessionEntries(sessionId)

        if (lostAccelerometer > 0) {
            Logger
                .logWarning("SessionRepository", "Lost accelerometer records count is $lostAccelerometer")
        }

        val gyroscopeDB: DatabaseGyroscope = localSource.getGyroscopeDBSuspend()

        val lostGyroscope: Int = gyroscopeDB.gyroscopeDao
            .countBySessionId(sessionId)

        if (lostGyroscope > 0) {
            Logger
                .logWarning("SessionRepository", "Lost gyroscope records count is $lostGyroscope")
        }

        val magneticDB: DatabaseMagnetic = localSource.getMagneticDBSuspend()
        val lostMagnetic: Int = magneticDB.magneticDao
            .countBySessionId(sessionId)

        if (lostMagnetic > 0) {
            Logger
                .logWarning("SessionRepository", "Lost magnetic records count is $lostMagnetic")
        }
    }


    companion object {
        /**
         * This always returns null. The Nothing? return type means the value fits any nullable
         * type.
         */
        fun empty(): Nothing? {
            return null
        }

        private const val TAG: String = "SessionRepository"
    }

}
