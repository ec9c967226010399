/*
 * Contract for a platform text input connection. startInput hands over the current value and IME
 * options, and edits and IME actions come back through the two callbacks. While input is active,
 * state and layout changes are pushed in through updateState and updateTextLayout. The
 * focused-rect, layout and detach hooks default to empty bodies, so implementers override only
 * what they need.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.Matrix

@ExperimentalMarker
interface TextInputService {
    fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    )

    fun stopInput()

    fun showSoftwareKeyboard()

    fun hideSoftwareKeyboard()

    /**
     * oldValue is nullable, so an update can be sent without a previous value.
     */
    fun updateState(
        oldValue: TextFieldValue?,
        newValue: TextFieldValue
    )

    fun notifyFocusedRect(rect: Rect) {
    }

    fun updateTextLayout(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (Matrix) -> Unit,
        innerTextFieldBounds: Rect,
        decorationBoxBounds: Rect
    ) {
    }

    fun onDetach() {
    }
}
