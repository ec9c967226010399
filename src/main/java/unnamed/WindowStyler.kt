/*
 * Edge-to-edge helpers for views and windows: style pads a view by the system bars, applyStyle
 * picks the bar icon contrast, applyInsets hands insets to any handler, and topInset and
 * bottomInset read one edge. ViewCompat keeps one insets listener per view, so calling style and
 * applyInsets on the same view replaces the earlier listener.
 */
package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge helpers: content views are padded by the system bars' insets.
 */
object WindowStyler {

    fun style(view: View?) {
        view ?: return
        // Padding is captured once so each dispatch recomputes from the base; insets are returned
        // unconsumed so children still receive them.
        val start = view.paddingLeft
        val top = view.paddingTop
        val end = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom + bars.bottom)
            insets
        }
        // Asks for a dispatch so the padding applies even if insets were dispatched before the
        // listener was set.
        ViewCompat.requestApplyInsets(view)
    }

    /** Dark system-bar icons over a light theme, light ones over a night theme. */
    fun applyStyle(window: Window, isNight: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !isNight
        controller.isAppearanceLightNavigationBars = !isNight
    }

    /** Sets the view's insets listener and asks for a dispatch. */
    fun applyInsets(view: View, handler: (WindowInsetsCompat) -> WindowInsetsCompat) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> handler(insets) }
        ViewCompat.requestApplyInsets(view)
    }

    /** The same as [applyInsets], under the name the chat screens use. */
    fun doOnApplyWindowInsets(view: View, handler: (WindowInsetsCompat) -> WindowInsetsCompat) = applyInsets(view, handler)

    fun topInset(insets: WindowInsetsCompat): Int =
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    fun bottomInset(insets: WindowInsetsCompat): Int =
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
}
