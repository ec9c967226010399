/*
 * Collects resource ids and a listener through setters; show then builds an AlertDialog from them
 * and keeps it for dismiss. The positive button calls onClearForAll and the cancel button calls
 * onClearLocal, and both pass this wrapper rather than the AlertDialog.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Asks whether to delete: the positive button clears for all, cancel only closes. */
class ConfirmDialog(private val context: Context) {

    interface Listener {
        fun onClearLocal(dialog: ConfirmDialog)
        fun onClearForAll(dialog: ConfirmDialog)
    }

    /**
     * These are read only when show runs, so they must be set before show.
     */
    private var title = 0
    private var message = 0
    private var positiveText = 0
    private var listener: Listener? = null
    /**
     * This is null before the first show, so dismiss does nothing then. Each show replaces it, so
     * dismiss closes only the latest dialog.
     */
    private var dialog: AlertDialog? = null

    fun setTitle(title: Int) { this.title = title }
    fun setMessage(message: Int) { this.message = message }
    fun setPositiveText(text: Int) { positiveText = text }
    fun setListener(listener: Listener) { this.listener = listener }

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> listener?.onClearForAll(this) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onClearLocal(this) }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
