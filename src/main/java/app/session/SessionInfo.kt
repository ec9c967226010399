package app.session

import java.util.Date
import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * One stored session as the process log writes it (SessionRepository.getSessionInfo builds it).
 */
data class SessionInfo(
    val sessionId: Long,
    val createDate: Date,
    val finishDate: Date?,
    val sessionTrigger: Trigger,
    val monitoringState: MonitoringState2,
    val healthCheckStatus: HealthCheckStatus2?,
    val isBatteryEnabled: Boolean?,
    val finishReason: FinishReason?
)
