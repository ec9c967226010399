/*
 * A dialog whose entire content is the public messageView, so callers fill its text.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/** A plain dialog that shows one error message; tapping outside closes it. */
class FusedLiveStopConfig(context: Context) : Dialog(context) {

    val messageView = TextView(context).apply {
        // 24dp in pixels: density 2.0 gives 48px, and toInt drops any fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        setContentView(messageView)
        setCanceledOnTouchOutside(true)
    }
}
