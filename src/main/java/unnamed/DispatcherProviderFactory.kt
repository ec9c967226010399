/*
 * Returns a kotlinx.coroutines dispatcher on each call. immediate runs at once when already on the
 * main thread instead of posting. Unconfined starts in the caller's thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers [DispatcherProvider] hands out. */
object DispatcherProviderFactory {
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun immediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
    fun unconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
