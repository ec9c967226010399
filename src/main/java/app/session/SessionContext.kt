/*
 * Holds per-session state shared between threads. The id, creation date and trigger are fixed,
 * while the active flag, the latest location and the monitoring state are volatile.
 */
package app.session

import java.util.Date
import org.nordatra.geo.producer.domain.model.session.Trigger as Trigger2

@SessionScope
internal class SessionContext(
    val id: Long, val createDate: Date, val trigger: Trigger2
) {

    private val locationIds = mutableListOf<Long>()

    @Volatile
    var active: Boolean = false

    @Volatile
    var lastLocation: LocationEntity? = null
        set(value) {
            // Each non-null assignment also appends the location's id to locationIds, while
            // assigning null clears only the current value.
            if (value != null) {
                locationIds.add(value.id)
            }

            field = value
        }

    @Volatile
    var monitoringState: MonitoringState2? = null
}
