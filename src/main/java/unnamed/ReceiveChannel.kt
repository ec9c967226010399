/*
 * Declares the receiving side of a channel: suspending and immediate receives, cancellation, a
 * suspending iterator, and an onReceive value.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelResult
import java.util.concurrent.CancellationException

interface ReceiveChannel<out E> {

    suspend fun receiveCatching(): ChannelResult<E>

    fun tryReceive(): ChannelResult<E>

    fun cancel(cause: CancellationException? = null)

    suspend fun receive(): E

    fun iterator(): SuspendIterator<E>

    val onReceive: ScopedComponent<ChannelResult<E>>


}
