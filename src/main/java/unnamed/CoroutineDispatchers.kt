/*
 * Exposes the IO dispatcher through an open property that a subclass can override.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers handed to interactors, so tests can replace them.
 */
open class CoroutineDispatchers {
    open val io: CoroutineDispatcher = Dispatchers.IO
}
