/*
 * Exposes the shared Default coroutine dispatcher through a plain top-level function.
 */
@file:JvmName("CoroutineDispatcherProvider")

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun getDefaultDispatcher(): CoroutineDispatcher {
    return Dispatchers.Default
}
