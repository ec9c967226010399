/*
 * A ValueSource whose a ignores the given LocalValueMap and returns the fixed value; equality and
 * hashing follow that value, with null hashing to 0.
 */
package unnamed

class StaticValueHolder<T>(val value: T) : ValueSource<T> {

    override fun a(map: LocalValueMap): T = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticValueHolder<*>) return false
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "StaticValueHolder(value=$value)"
}
