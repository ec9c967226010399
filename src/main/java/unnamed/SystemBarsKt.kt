/*
 * Extension helpers for window insets and system-bar styling. The padding helpers record a view's
 * padding once, then add inset values to it inside a WindowStyler.applyInsets callback.
 * setInsetsHandler installs an insets listener and then, through runWhenAttached, asks for insets
 * to be dispatched now or at first attach. The readers take the bottom of system bars plus IME,
 * and the status-bar top. Bar appearance is switched through WindowInsetsController on API 30 and
 * later, and through decor-view flags before that.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applyBottomInsetPadding() {
    // The padding is captured before the callback, so each inset dispatch adds to the original
    // values instead of growing on every call.
    val initialStart = this.paddingStart
    val initialTop = this.paddingTop
    val initialEnd = this.paddingEnd
    val initialBottom = this.paddingBottom
    WindowStyler.applyInsets(this) { insets ->
        this.setPadding(initialStart, initialTop, initialEnd, initialBottom + WindowStyler.bottomInset(insets))
        insets
    }
}

fun View.applyVerticalInsetPadding() {
    val initialStart = this.paddingStart
    val initialTop = this.paddingTop
    val initialEnd = this.paddingEnd
    val initialBottom = this.paddingBottom
    WindowStyler.applyInsets(this) { insets ->
        this.setPadding(initialStart, initialTop + WindowStyler.topInset(insets), initialEnd, initialBottom + WindowStyler.bottomInset(insets))
        insets
    }
}

fun View.setInsetsHandler(handler: (WindowInsetsCompat) -> WindowInsetsCompat) {
    // The view argument is ignored, and the handler's returned insets are passed on as the
    // listener's result.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> handler(insets) }
    // The listener is set first, so the requested dispatch reaches it.
    this.runWhenAttached()
}

fun WindowInsetsCompat.getSystemAndImeBottom(): Int =
    getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom

fun WindowInsetsCompat.getStatusBarTop(): Int =
    getInsets(WindowInsetsCompat.Type.statusBars()).top

private fun View.runWhenAttached() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.setLightSystemBars() {
    // Stable layout that extends behind the navigation bar
    @Suppress("DEPRECATION")
    systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
}

/**
 * isLight true clears the light-bar appearance on both bars, and false sets it. Both API paths
 * give the same result.
 */
fun Window.setSystemBarsAppearance(isLight: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (isLight) {
            // Only the bits in the mask change. An appearance of 0 clears the flag and leaves
            // other appearance bits alone. A null controller skips the call.
            insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        } else {
            insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        }
    } else {
        @Suppress("DEPRECATION")
        if (isLight) {
            // ANDing with the inverted mask clears both light flags and keeps the other visibility
            // flags.
            decorView.systemUiVisibility = decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
        } else {
            decorView.systemUiVisibility = decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }
}
