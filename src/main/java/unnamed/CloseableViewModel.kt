/*
 * Keeps keyed AutoCloseable resources in a CloseableStore; clearCloseables empties that store
 * first and only then calls the onCleared hook that subclasses may override.
 */
package unnamed

public abstract class CloseableViewModel {
    private val closeables: CloseableStore? = CloseableStore()

    protected open fun onCleared() {
    }

    public fun addCloseable(key: String, closeable: AutoCloseable) {
        closeables?.put(key, closeable)
    }

    public fun <T : AutoCloseable> getCloseable(key: String): T? {
        return closeables?.get<T>(key)
    }

    public fun clearCloseables() {
        closeables?.clear()
        onCleared()
    }
}
