/*
 * Stores activity events for a process in the process database and exposes a stream of recent
 * stored events. Saving maps the domain event to an entity with id 0 and returns the DAO insert
 * result, while observing computes a date cutoff from server-corrected time minus the configured
 * actual period.
 */
package app.session

import kotlinx.coroutines.flow.Flow
import unnamed.GeoNetwork
import unnamed.logDebug

class ActivityEventRepository(
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork
) {

    companion object {
        private const val TAG = "ActivityEventRepository"
    }

    suspend fun save(processId: Long, activityEvent: ActivityEvent): Long {
        logDebug(TAG, "Save $activityEvent")

        val entity = ActivityEventEntity(
            id = 0,
            process = processId,
            date = activityEvent.date,
            elapsedRealtimeMillis = activityEvent.elapsedRealtimeMillis,
            activitiesWithConfidences = activityEvent.activitiesWithConfidences
        )

        val database = databaseHolder.getProcessDBSuspend()
        return database.processDao().insert(entity)
    }

    suspend fun observe(monitoringConfiguration: MonitoringConfiguration): Flow<List<ActivityEventEntity>> {
        val serverTime = geoNetwork.trueDateProvider.getServerTimeMillis(System.currentTimeMillis())

        val database = databaseHolder.getProcessDBSuspend()

        // For example, with server time 1,000,000 and activityActualPeriod 60,000, observeByDate
        // receives 940,000 as its cutoff.
        return database.processDao().observeByDate(serverTime - monitoringConfiguration.activityActualPeriod)
    }

}
