/*
 * Dialog fragment that shows optional text, icon or progress loader from its arguments and
 * dismisses itself 1600 ms after each start. A timer task posts the dismissal to the main thread,
 * and onStop cancels it. A stop before the delay therefore restarts the countdown on the next
 * start. It reads the arguments isShowLoader, text (required) and icon.
 */
package org.nordatra.tenetds.classic

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import java.util.Timer
import java.util.TimerTask
import unnamed.Layouts
import unnamed.SelfcloseDialogBinding
import unnamed.Styles

class SelfcloseDialog : DialogFragment(Layouts.selfcloseDialog) {

    companion object {
        /**
         * Milliseconds, so 1600 means 1.6 seconds.
         */
        private const val CLOSE_DELAY = 1600L

        fun SelfcloseDialog.dismissSelf() {
            dismiss()
        }
    }

    /**
     * The most recently scheduled task; a posted dismissal runs only if it is still this one.
     */
    private var closeTask: TimerTask? = null

    override fun onStart() {
        super.onStart()
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    // The identity check drops a post from a task already replaced or cleared by
                    // onStop. The isStateSaved check avoids dismissing after state is saved, which
                    // would throw.
                    if (closeTask === this && !isStateSaved) {
                        this@SelfcloseDialog.dismissSelf()
                    }
                }
            }
        }
        timer.schedule(task, CLOSE_DELAY)
        closeTask = task
    }

    override fun onStop() {
        super.onStop()
        closeTask?.cancel()
        closeTask = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selfCloseDialogBinding = SelfcloseDialogBinding.bind(view)

        requireArguments().getBoolean("isShowLoader").let { isShowLoader ->
            selfCloseDialogBinding.progress.isVisible = isShowLoader
        }
        // The text argument must be present or the non-null assertion throws. Empty text leaves
        // the title as the layout set it.
        requireArguments().getString("text")!!.also { text ->
            if (text.isNotEmpty()) {
                selfCloseDialogBinding.title.isVisible = true
                selfCloseDialogBinding.title.text = text
            }
        }

        val resIdImage = requireArguments().getInt("icon", 0)
        if (resIdImage != 0) {
            selfCloseDialogBinding.vDialogIcon.setImageResource(resIdImage)
            // The icon shows only when the loader is hidden, so the loader wins when both are
            // given.
            selfCloseDialogBinding.vDialogIcon.isVisible = !selfCloseDialogBinding.progress.isVisible
        }
    }

    override fun getTheme() = Styles.selfcloseDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // From API 30 on, setDecorFitsSystemWindows(false) lets the content draw behind the
            // system bars. Older versions use the deprecated fullscreen layout flag instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
}
