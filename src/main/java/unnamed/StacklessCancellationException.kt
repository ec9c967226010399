/*
 * A shared cancellation singleton whose fillInStackTrace sets an empty stack and returns itself,
 * so no trace is captured.
 */
package unnamed

import java.util.concurrent.CancellationException

object StacklessCancellationException : CancellationException() {
    override fun fillInStackTrace(): Throwable? {
        stackTrace = emptyArray()
        return this
    }
}
