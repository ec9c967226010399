/*
 * Inline wrapper for an Int position, with named constants for 0 and 1.
 */
package unnamed

@JvmInline
value class PositionValue(val value: Int) {
    companion object {
        val first = PositionValue(0)
        val second = PositionValue(1)
    }
}
