/*
 * One interface with a single synchronous read, plus an implementation that is fixed at zero.
 */
package unnamed

/** A number read on demand (a device status). */
interface ValueProvider {
    fun getValue(): Int
}

/** The [ValueProvider] with nothing to read: always 0. */
class EmptyValueProvider : ValueProvider {
    override fun getValue(): Int = 0
}
