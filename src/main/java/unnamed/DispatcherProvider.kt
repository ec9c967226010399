/*
 * Exposes main and default coroutine dispatchers, each obtained once from
 * DispatcherProviderFactory when the companion initializes; immediate and unconfined dispatchers
 * are also created but kept private.
 */
package unnamed

interface DispatcherProvider {
    companion object {
        val mainDispatcher = DispatcherProviderFactory.mainDispatcher()
        private val immediateDispatcher = DispatcherProviderFactory.immediateDispatcher()
        private val unconfinedDispatcher = DispatcherProviderFactory.unconfinedDispatcher()
        val defaultDispatcher = DispatcherProviderFactory.defaultDispatcher()
    }
}
