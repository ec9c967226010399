/*
 * Builds fixed Insets from four sides, and defines + and - by passing both operands to
 * SizeDifference and MinusInsets.
 */
package unnamed

fun insets(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
): Insets = FixedInsets(
    left = left,
    top = top,
    right = right,
    bottom = bottom,
)

operator fun Insets.plus(insets: Insets): Insets = SizeDifference(this, insets)
operator fun Insets.minus(insets: Insets): Insets = MinusInsets(this, insets)
