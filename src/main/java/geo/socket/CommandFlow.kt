/*
 * Wraps a command stream so that each collector receives only the accept reply matching commandId,
 * by routing values through CommandFilterCollector.
 */
package geo.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommandFlow(
    private val source: Flow<SocketCommandType>,
    private val commandId: SocketCommandType
) : Flow<SocketCommandType> {
    override suspend fun collect(collector: FlowCollector<SocketCommandType>) {
        source.collect(
            CommandFilterCollector(collector, commandId)
        )
    }
}
