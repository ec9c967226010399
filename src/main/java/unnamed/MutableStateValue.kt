package unnamed

/**
 * A [StateValue] whose [value] can be set.
 */
interface MutableStateValue<T> : StateValue<T>, EventFlow<T> {
    /**
     * Current value.
     */
    override var value: T

    /**
     * Sets the value to [update] if the current value is [expect], and returns `true` if the value was set.
     */
    fun compareAndSet(expect: T, update: T): Boolean
}
