package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class BackspaceKeyHandler(
    private val value: String,
    private val onBackspace: () -> Unit,
) : (KeyEvent) -> Boolean {

    // Backspace in an empty field is reported; any other key is left to the text field
    override fun invoke(event: KeyEvent): Boolean {
        // Only KeyUp counts, so one press reports once. value is fixed at creation, so callers
        // rebuild the handler whenever the text changes.
        if (event.type == KeyEventType.KeyUp && event.key == Key.Backspace && value.isEmpty()) {
            onBackspace.invoke()
            return true
        } else {
            return false
        }
    }
}
