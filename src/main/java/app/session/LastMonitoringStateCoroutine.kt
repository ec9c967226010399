package app.session

import org.nordatra.geo.producer.data.source.local.db.DatabaseMonitoring

/**
 * Writes each saved list to its own table in turn. A throw stops later inserts without undoing
 * earlier ones. invoke is not an operator, so call it explicitly.
 */
internal class LastMonitoringStateCoroutine(private val monitoring: DatabaseMonitoring, private val state : MonitoringStateEntities){
    suspend fun invoke() {
        monitoring.activityDao().insertAll(state.activitiesValue)
        monitoring.batteryDao().insertAll(state.batteriesValue)
        monitoring.gpsDao().saveLocations(state.gpsListValue)
        monitoring.lbsDao().insertEntities(state.lbsListValue)
        monitoring.lightDao().insertAll(state.lightsValue)
        monitoring.networkCoordinateDao().insertAll(state.networkCoordinatesValue)
        monitoring.pressureDao().insertAll(state.pressuresValue)
        monitoring.proximityDao().saveProximityEntities(state.proximitiesValue)
        monitoring.ringModeDao().insertAll(state.ringModesValue)
        monitoring.stepsDao().insertAll(state.stepsListValue)
        monitoring.temperatureDao().insertTemperatures(state.temperaturesValue)
        monitoring.wifiDao().insertAll(state.wifisValue)
    }
}
