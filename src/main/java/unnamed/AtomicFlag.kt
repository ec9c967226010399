/*
 * Getter and setter delegate to one AtomicBoolean, making each set visible to other threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Многопоточный boolean флаг.
 */
class AtomicFlag(initialValue: Boolean) {
    private val flag = AtomicBoolean(initialValue)

    fun getFlag(): Boolean = flag.get()
    fun setFlag(value: Boolean) = flag.set(value)
}
