/*
 * Forwards to the wrapped collector only the accept that answers commandId: COORDINATES_ACCEPTED
 * for SET_COORDINATES, OFFLINE_COORDINATES_ACCEPTED for SET_OFFLINE_COORDINATES.
 */
package geo.socket

import kotlinx.coroutines.flow.FlowCollector

internal class CommandFilterCollector(
    private val collector: FlowCollector<SocketCommandType>,
    private val commandId: SocketCommandType
) : FlowCollector<SocketCommandType> {
    override suspend fun emit(value: SocketCommandType) {
        // Any other commandId never forwards anything, so a wait on it only ends by timeout.
        if (
            value == SocketCommandType.COORDINATES_ACCEPTED && commandId == SocketCommandType.SET_COORDINATES ||
            value == SocketCommandType.OFFLINE_COORDINATES_ACCEPTED && commandId == SocketCommandType.SET_OFFLINE_COORDINATES
        ) {
            collector.emit(value)
        }
    }

}
