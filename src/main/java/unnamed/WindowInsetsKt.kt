/*
 * Makes a view's padding track the system bars on every insets dispatch.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps the view's own padding and adds the system bars' insets to it whenever they change. */
fun View.applyWindowInsetsPadding() {
    // Base padding is captured once, so insets never stack: top 8 plus a 24 status bar gives 32 on
    // every dispatch.
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        insets
    }
}
