package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the virtual keyboard and removes focus from this [View].
 */
fun View.hideKeyboard() {
    // Focus is cleared before the keyboard is hidden, so the view stops holding input.
    this.clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
