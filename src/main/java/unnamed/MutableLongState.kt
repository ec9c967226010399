/*
 * Routes the boxed `value` to primitiveValue, so both properties share one Long.
 */
package unnamed

internal interface MutableLongState : LongValueHolder, MutableValue<Long> {

    override var primitiveValue: Long

    override var value: Long
        get() = primitiveValue
        set(value) {
            primitiveValue = value
        }
}
