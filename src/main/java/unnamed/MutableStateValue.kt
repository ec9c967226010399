package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [StateValue] whose [value] can be set.
 */
interface MutableStateValue<T> : StateFlow<T>, MutableSharedFlow<T> {
    /**
     * Current value.
     */
    override var value: T

    /**
     * Sets the value to [update] if the current value is [expect], and returns `true` if the value was set.
     */
    fun compareAndSet(expect: T, update: T): Boolean
}
