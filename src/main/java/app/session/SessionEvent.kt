/*
 * Defines the closed set of session events, covering connection changes, configuration updates,
 * realtime start and end, feature lists and debug notices. Because the class is sealed, a when
 * over SessionEvent can be exhaustive, so adding a subclass forces every such when to handle it.
 */
package app.session

import geo.socket.SocketCommandType

sealed class SessionEvent {
    data object Connected : SessionEvent()

    data class Disconnected(val t: Throwable?) : SessionEvent()

    data class Custom(val payload: String) : SessionEvent()

    data class ConfigurationsChanged(
        val connection: ConnectionConfiguration,
        val filter: FilterConfiguration,
        val monitoring: MonitoringConfiguration,
        val stop: StopConfiguration,
        val trigger: TriggerConfiguration,
        val confidence: ConfidenceConfiguration,
        val process: ProcessConfiguration,
        val debug: DebugConfiguration,
        val session: SessionConfiguration
    ) : SessionEvent()

    data object RealtimeBegin : SessionEvent()
    data object RealtimeEnd : SessionEvent()

    /**
     * Bad and Unsupported both carry the SocketCommandType they refer to.
     */
    data class Bad(val id: SocketCommandType) : SessionEvent()

    data class FeatureChanged(val features: List<String>) : SessionEvent()

    data object DebugInfo : SessionEvent()

    data class Unsupported(val id: SocketCommandType) : SessionEvent()
}
