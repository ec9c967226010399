/*
 * Builds the whole drawable at construction: the end colour blends the given colour 30% toward
 * opaque white, so 0xFF000000 ends at 0xFF4C4C4C.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Background of the popups and reward cards: a top-to-bottom gradient from [color] to a lighter
 * shade of it, with rounded corners.
 */
class GradientBackground(context: Context, @ColorInt color: Int) : GradientDrawable(
    Orientation.TOP_BOTTOM,
    intArrayOf(color, ColorUtils.blendARGB(color, 0xFFFFFFFF.toInt(), 0.3f))
) {
    init {
        // The corner radius is 24dp in pixels, for example 72px at density 3.
        cornerRadius = 24f * context.resources.displayMetrics.density
    }
}
