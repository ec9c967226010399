/*
 * Wraps a platform ColorFilter built from a theme color and a blend mode and hands it to
 * OutlineImpl; equality, hashing and text form use only the color and blend mode.
 */
package unnamed

import android.graphics.ColorFilter

class BlendModeColorFilter(
    private val color: ThemeColor,
    val blendMode: Fn,
    androidFilter: ColorFilter
) : OutlineImpl(androidFilter) {

    constructor(color: ThemeColor, blendMode: Fn) :
        this(color, blendMode, T6.a(color, blendMode))

    /**
     * Two filters with the same color and blendMode are equal even if their wrapped platform
     * filters are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlendModeColorFilter) return false

        if (color != other.color) return false
        if (blendMode != other.blendMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + blendMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlendModeColorFilter(color=$color, blendMode=$blendMode)"
    }
}
