/*
 * Coroutine context element holding a mutable active flag, found through its companion key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ActiveFlagElement : ConnectionConfig(ActiveFlagElement) {
    @JvmField
    var active = false

    internal companion object Key : CoroutineContext.Key<ActiveFlagElement>
}
