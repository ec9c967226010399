package unnamed

import java.io.Closeable

/**
 * Closes this [Closeable], suppressing possible exception or error thrown by [Closeable.close] function when
 * it is being closed into [cause], so that the original failure is kept.
 * @param cause the original failure, or null if there was none
 */
@PublishedApi
internal inline fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    // With no prior failure, an exception from close propagates unchanged.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The close failure is attached to cause, so cause stays the primary exception.
            cause.addSuppressed(closeException)
        }
}
