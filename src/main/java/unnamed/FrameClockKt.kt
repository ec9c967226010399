/*
 * Gives suspend access to the MonotonicFrameClock in the caller's coroutine context and runs a
 * callback on the next frame, in milliseconds or nanoseconds.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.MonotonicFrameClock

/**
 * Throws IllegalStateException when no clock is present.
 */
val CoroutineContext.monotonicFrameClock: MonotonicFrameClock
    get() = this[MonotonicFrameClock] ?: error(
        "A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext."
    )

// Converts the clock's nanosecond frame time before handing it to onFrame.
suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R =
    coroutineContext.monotonicFrameClock.withFrameNanos { frameTimeNanos ->
        onFrame(frameTimeNanos / 1_000_000L)
    }

/**
 * Passes the nanoseconds unchanged, e.g. 16_666_667 stays as it is.
 */
internal suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
