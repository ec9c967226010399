/*
 * Wraps a CallableRef and, on construction, makes its target accessible through Accessibility
 * unless it already was.
 */
package unnamed

class CallableValue<T>(callable: CallableRef<out T>) : CallableWrapper<T>() {
    @Suppress("UNCHECKED_CAST")
    private val callable: CallableRef<T> = callable as CallableRef<T>

    /**
     * Initialized before the init block runs, so it keeps the accessibility seen before
     * setAccessible.
     */
    private val immutable = Accessibility.isAccessible(target())

    init {
        if (!wasAccessible()) {
            Accessibility.setAccessible(target(), true)
        }
    }

    override fun wasAccessible(): Boolean {
        return immutable
    }

    override fun target(): CallableRef<T> {
        return callable
    }
}
