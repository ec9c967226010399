/*
 * Writes plain text to the system clipboard as a labelled clip through the injected
 * ClipboardManager, replacing the current primary clip.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ClipboardCopier(private val clipboardManager: ClipboardManager) : ClipboardWriter {
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun copyText(text: CharSequence, label: CharSequence) {
        // newPlainText takes the label first and the text second.
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }

    private companion object
}
