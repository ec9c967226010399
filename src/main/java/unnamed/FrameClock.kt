/*
 * Coroutine context element for suspending until a frame and running a callback with that frame's
 * time.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<FrameClock>
    override val key: CoroutineContext.Key<*>
        get() = Key
    suspend fun <R> withFrame(onFrame : (frameTimeMs: Long) -> R): R
}
