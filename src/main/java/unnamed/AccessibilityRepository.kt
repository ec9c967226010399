/*
 * attach stores the accessor and detach clears it. @Volatile makes the change visible to other
 * threads, and readers must handle null.
 */
package unnamed

/** The connected accessibility service's windows, while it is connected. */
class AccessibilityRepository {
    @Volatile
    var windowAccessor: WindowAccessor? = null
        private set

    fun attach(accessor: WindowAccessor) {
        windowAccessor = accessor
    }

    fun detach() {
        windowAccessor = null
    }
}
