/*
 * Persists one snapshot of monitoring data by writing each list in the state to its matching DAO
 * of the monitoring database.
 */
package app.session

import org.nordatra.geo.producer.data.source.local.db.DatabaseMonitoring

internal class LastMonitoringStateCoroutine(private val monitoring: DatabaseMonitoring, private val state : MonitoringStateEntities){
    /**
     * Not marked operator, so it must be called as invoke() by name; the twelve inserts run one
     * after another in the calling coroutine, and if one throws, the lists after it are not
     * written.
     */
    suspend fun invoke() {
        monitoring.activityDao().insertAll(state.activities)
        monitoring.batteryDao().insertAll(state.batteries)
        monitoring.gpsDao().saveLocations(state.gpsList)
        monitoring.lbsDao().insertEntities(state.lbsList)
        monitoring.lightDao().insertAll(state.lights)
        monitoring.networkCoordinateDao().insertAll(state.networkCoordinates)
        monitoring.pressureDao().insertAll(state.pressures)
        monitoring.proximityDao().saveProximityEntities(state.proximities)
        monitoring.ringModeDao().insertAll(state.ringModes)
        monitoring.stepsDao().insertSteps(state.stepsList)
        monitoring.temperatureDao().insertTemperatures(state.temperatures)
        monitoring.wifiDao().insertAll(state.wifis)
    }
}
