/*
 * IntrinsicSizes that reports, for each of the four intrinsic measurements, the included size
 * minus the excluded one, floored at zero. Equality and hashing follow the two operands in order.
 */
package unnamed

internal class SizeDifference(
    private val included: IntrinsicSizes,
    private val excluded: IntrinsicSizes
) : IntrinsicSizes {
    /**
     * For example, included 100 and excluded 120 give -20, which is coerced to 0, so the result is
     * never negative.
     */
    override fun minIntrinsicWidth(density: Density): Int =
        (
            included.minIntrinsicWidth(density) -
                excluded.minIntrinsicWidth(density)
            ).coerceAtLeast(0)

    /**
     * The height queries pass the same density and layout direction to both operands before
     * subtracting.
     */
    override fun minIntrinsicHeight(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int =
        (
            included.minIntrinsicHeight(density, layoutDirection) -
                excluded.minIntrinsicHeight(density, layoutDirection)
            ).coerceAtLeast(0)

    override fun maxIntrinsicWidth(density: Density): Int =
        (
            included.maxIntrinsicWidth(density) -
                excluded.maxIntrinsicWidth(density)
            ).coerceAtLeast(0)

    override fun maxIntrinsicHeight(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int =
        (
            included.maxIntrinsicHeight(density, layoutDirection) -
                excluded.maxIntrinsicHeight(density, layoutDirection)
            ).coerceAtLeast(0)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SizeDifference) return false

        return other.included == included && other.excluded == excluded
    }

    /**
     * Operand order matters: swapping included and excluded changes the hash, matching the ordered
     * equality check.
     */
    override fun hashCode(): Int = 31 * included.hashCode() + excluded.hashCode()

    override fun toString(): String = "($included - $excluded)"
}
