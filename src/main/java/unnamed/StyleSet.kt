/*
 * Holds optional s82 styles for the default, focused, hovered and pressed states, with value
 * equality over all four fields.
 */
package unnamed

class StyleSet(
    val style: s82? = null,
    val focusedStyle: s82? = null,
    val hoveredStyle: s82? = null,
    val pressedStyle: s82? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleSet) return false
        if (style != other.style) return false
        if (focusedStyle != other.focusedStyle) return false
        if (hoveredStyle != other.hoveredStyle) return false
        if (pressedStyle != other.pressedStyle) return false
        return true
    }

    /**
     * The hash combines the same four fields as equals, using a multiplier of 31 and counting null
     * as 0, so a set with all four null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = style?.hashCode() ?: 0
        result = 31 * result + (focusedStyle?.hashCode() ?: 0)
        result = 31 * result + (hoveredStyle?.hashCode() ?: 0)
        result = 31 * result + (pressedStyle?.hashCode() ?: 0)
        return result
    }
}
