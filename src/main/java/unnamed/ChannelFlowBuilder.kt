/*
 * Wraps a suspend block as a ChannelFlow. Collecting hands the producer scope straight to the
 * block. create builds a copy with the same block but new context, capacity and overflow settings,
 * so a reconfigured flow emits what the original would.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private open class ChannelFlowBuilder<T>(
    private val block: suspend (scope: ProducerScope<T>) -> Unit,

    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) :
    ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
