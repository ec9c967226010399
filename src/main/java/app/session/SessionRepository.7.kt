package app.session

import javax.inject.Inject
import unnamed.GeoNetwork

class SessionRepository @Inject constructor(
    private val localSource: DatabaseHolder,
    private val dispatcher: GeoNetwork,
    private val locationCache: LocationMapper,
    private val eventLog: MonitoringStateMapper,
) {

    companion object {
        /**
         * Typed Nothing?, so it can only ever hold null, and it can be assigned to a property of
         * any nullable type.
         */
        val NONE: Nothing? = null

        private const val TAG = "SessionRepository"
    }

    private var currentSession: SessionEntity? = null

    // Returns null when no session with this id is stored.
    suspend fun getSessionInfo(sessionId: Long): SessionInfo? =
        localSource.getSessionDBSuspend().sessionLogDao().getById(sessionId) ?.let { entity ->
            val monitoring = localSource.getMonitoringDBSuspend()
                // The mapper's arguments are positional, so their order must match the parameter
                // order of toMonitoringState. Every list is read from its own database and
                // filtered by the same sessionId.
                SessionInfo(
                    entity.id,
                    entity.createDate,
                    entity.finishDate,
                    entity.trigger,
                    eventLog.toMonitoringState(
                        localSource.getAccelerometerDBSuspend().accelerometerDao().getSessionEntities(sessionId),
                        monitoring.sampleDao().getBySession(sessionId),
                        monitoring.batteryDao().getBatteryEntitiesBySession(sessionId),
                        monitoring.ringModeDao().getRingModesBySession(sessionId),
                        monitoring.locationDao().getLocationsBySession(sessionId),
                        localSource.getGyroscopeDBSuspend().gyroscopeDao().findGyroscopesBySession(sessionId),
                        monitoring.sessionEntityDao().getSessionEntities(sessionId),
                        monitoring.readingDao().getBySession(sessionId),
                        localSource.getMagneticDBSuspend().magneticDao().findBySessionId(sessionId),
                        monitoring.networkCoordinateDao().getNetworkCoordinatesBySession(sessionId),
                        monitoring.measurementDao().getBySession(sessionId),
                        monitoring.proximityDao().getSessionProximities(sessionId),
                        monitoring.recordDao().getBySession(sessionId),
                        monitoring.temperatureDao().getTemperaturesBySession(sessionId),
                        monitoring.eventDao().findBySessionId(sessionId),
                    ),
                    entity.healthCheckStatus,
                    entity.isBatteryOptimizationEnabled,
                    entity.finishReason
                )
            }

    /**
     * A session can be removed only when countLocations reports zero rows for this id. A single
     * row keeps it.
     */
    suspend fun isCanRemoveSession(sessionId: Long): Boolean =
        localSource.getSessionDBSuspend().sessionEventDao().countLocations(sessionId) == 0


}
