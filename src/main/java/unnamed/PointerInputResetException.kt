package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown when pointer input was reset; it carries no stack trace.
 */
class PointerInputResetException : CancellationException("Pointer input was reset") {

    /**
     * Skips stack capture, so throwing it costs no trace walk.
     */
    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun fillInStackTrace(): Throwable = apply { stackTrace = emptyArray() }
}
