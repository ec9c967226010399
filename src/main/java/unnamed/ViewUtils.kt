/*
 * Helpers that keep a view's top padding in step with the system inset, convert dp to pixels using
 * the system display metrics, and set transition names.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets

fun View?.applyWindowInsetsPadding() {
    // Captured once, so each inset dispatch adds to the original top padding instead of stacking
    // onto it.
    val initialMarginTop = this?.paddingTop ?: 0
    this?.setOnApplyWindowInsetsListener { _, insets ->
        setPadding(paddingLeft, initialMarginTop + insets.systemWindowInsetTop, paddingRight, paddingBottom)
        insets
    }
}

/**
 * Conversion of dp to pixel
 */
fun Float.dpToPx() =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics)

/**
 * The fraction is truncated: at density 1.5, 3 dp gives 4.5 and this returns 4.
 */
fun Int.dpToPx() =
    toFloat().dpToPx().toInt()

object ViewUtils {
    /** Names [view] for shared-element transitions. */
    fun setViewName(view: View, name: String) = androidx.core.view.ViewCompat.setTransitionName(view, name)
}
