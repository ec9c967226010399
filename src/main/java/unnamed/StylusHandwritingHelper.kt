/*
 * Wraps the platform stylus handwriting call, which needs API 33, so callers must check the SDK
 * level first.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

object StylusHandwritingHelper {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun startStylusHandwriting(inputMethodManager: InputMethodManager, view: View) {
        inputMethodManager.startStylusHandwriting(view)
    }
}
