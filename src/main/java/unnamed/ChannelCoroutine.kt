/*
 * A coroutine that is also a Channel. Every channel operation is forwarded to the wrapped
 * _channel, while the job behaviour comes from ConfigurationRepository. Cancelling the coroutine
 * first cancels the channel and then the coroutine itself, with the same exception, so channel
 * users and the job end on one cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    private val _channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : ConfigurationRepository<Unit>(parentContext, initParentJob, active), Channel<E> {

    override suspend fun receive(): E = _channel.receive()

    override fun trySend(element: E): ChannelResult<Unit> = _channel.trySend(element)

    override fun isEmpty(): Boolean = _channel.isEmpty()

    /**
     * The cause is converted once, so the channel and the coroutine receive the identical
     * CancellationException; the channel is cancelled first.
     */
    override fun handleCancellation(cause: Throwable) {
        val exception = toCancellationException(cause)
        _channel.cancel(exception)
        cancelCoroutine(exception)
    }

    override fun close(cause: Throwable?): Boolean = _channel.close(cause)

    /**
     * Returns this object itself, so closing or cancelling through the returned Channel also
     * reaches the coroutine overrides.
     */
    fun asChannel(): Channel<E> = this

    override fun iterator(): ChannelIterator<E> = _channel.iterator()

    /**
     * A call after cancellation is ignored. With a null cause, a JobCancelledException naming this
     * coroutine is created instead.
     */
    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        handleCancellation(cause ?: JobCancelledException(cancellationExceptionMessage(), null, this))
    }

    override fun invokeOnClose(handler: BooleanCallback<Throwable?, Unit>) {
        _channel.invokeOnClose(handler)
    }

    override suspend fun receiveCatching(): ChannelResult<E> = _channel.receiveCatching()

    override fun onReceiveCatching(): SelectClause1<ChannelResult<E>> = _channel.onReceiveCatching()

    protected fun getChannel(): Channel<E> = _channel

    override suspend fun send(element: E) {
        _channel.send(element)
    }

    override fun poll(): E? = _channel.poll()
}
