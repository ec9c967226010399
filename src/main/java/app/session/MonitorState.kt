/*
 * A sealed set of monitoring results: three variants pair a session id, creation date and trigger
 * with one location, a location list or a monitoring state, and the others report offline
 * completion, debug counts or analytics events.
 */
package app.session

import java.util.Date
import org.nordatra.geo.producer.domain.model.session.Trigger

sealed class MonitorState {
    data class OnlineLocation(val sessionId: Long, val createSessionDate: Date, val sessionTrigger: Trigger, val location: LocationEntity) : MonitorState()
    data class OfflineLocations(val sessionId: Long, val createSessionDate: Date, val sessionTrigger: Trigger, val locations: List<LocationEntity>) : MonitorState()
    data object OfflineDone : MonitorState()
    data class LastMonitoringState(val sessionId: Long, val createSessionDate: Date, val sessionTrigger: Trigger, val monitoringState: MonitoringState) : MonitorState()
    /**
     * The oldest date is nullable, so it may be absent even though a count is given.
     */
    data class DebugInfo(val countOfflineLocations: Int, val oldestOfflineLocation: Date?) : MonitorState()

    data class Events(val events: List<AnalyticsEvent2>) : MonitorState()
}
