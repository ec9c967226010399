/*
 * Cancellation exception tagged with an owner; fillInStackTrace leaves an empty stack trace
 * instead of capturing the call stack.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class AbortFlowException(
    @kotlin.jvm.Transient @JvmField val owner: Any
) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
