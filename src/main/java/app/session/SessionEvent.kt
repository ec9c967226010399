package app.session

import geo.socket.SocketCommandType

/**
 * Bad and Unsupported carry only the SocketCommandType they concern, with no payload.
 */
sealed class SessionEvent {
    data object Connected : SessionEvent()

    /**
     * The cause is nullable, so a disconnect can arrive with no Throwable.
     */
    data class Disconnected(val t: Throwable?) : SessionEvent()

    data class Custom(val payload: String) : SessionEvent()

    /**
     * All nine configurations travel together, so a listener gets the full set in one event.
     */
    data class ConfigurationsChanged(
        val connectionConfiguration: ConnectionConfiguration,
        val filterConfiguration: FilterConfiguration,
        val monitoringConfiguration: MonitoringConfiguration,
        val stopConfiguration: StopConfiguration,
        val triggerConfiguration: TriggerConfiguration,
        val confidenceConfiguration: ConfidenceConfiguration,
        val processConfiguration: ProcessConfiguration,
        val debugConfiguration: DebugConfiguration,
        val sessionConfiguration: SessionConfiguration
    ) : SessionEvent()

    data object RealtimeBegin : SessionEvent()
    data object RealtimeEnd : SessionEvent()

    data class Bad(val id: SocketCommandType) : SessionEvent()

    data class FeatureChanged(val features: List<String>) : SessionEvent()

    data object DebugInfo : SessionEvent()

    data class Unsupported(val id: SocketCommandType) : SessionEvent()
}
