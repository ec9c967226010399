/*
 * Module-internal variant of ReadableValue whose value can also be assigned.
 */
package unnamed

internal interface MutableValue<T> : ReadableValue<T> {

    override var value: T
}
