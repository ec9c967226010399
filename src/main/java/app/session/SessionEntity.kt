package app.session

import java.util.Date
import org.nordatra.geo.producer.domain.model.session.Trigger as Trigger2

/**
 * Row of the SessionEntity table: one tracking session of a process, with its trigger, health
 * check, realtime and connection history and why it finished.
 */
data class SessionEntity(
    val id: Long,
    val processId: Long,
    val createdDate: Date,
    var finishedDate: Date?,
    val triggerValue: Trigger2,
    var healthStatus: HealthCheckStatus2?,
    val realtimeStateList: MutableList<RealtimeState>,
    val connectionStateList: MutableList<ConnectionState2>,
    var isBatteryOptimizationEnabled: Boolean?,
    var finishReasonValue: FinishReason?
)
