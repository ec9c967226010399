/*
 * Supplies four constant Int insets that ignore density and layout direction, and compares by
 * value.
 */
package unnamed

internal class FixedInsets(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : InsetsProvider {

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = left

    override fun getTop(density: Density): Int = top

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = right

    override fun getBottom(density: Density): Int = bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to another FixedInsets with the same four values, which matches the fields
        // hashCode combines.
        return when (other) {
            !is FixedInsets -> false
            else -> this.left == other.left &&
                    this.top == other.top &&
                    this.right == other.right &&
                    this.bottom == other.bottom
        }
    }

    override fun hashCode(): Int {
        // Example: left=1, top=2, right=3, bottom=4 gives 1, then 33, then 1026, then 31810.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String = "Insets(left=$left, top=$top, right=$right, bottom=$bottom)"
}
