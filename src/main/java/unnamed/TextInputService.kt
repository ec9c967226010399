package unnamed

@ExperimentalMarker
interface TextInputService {
    /**
     * Edits and IME actions are reported back only through these callbacks.
     */
    fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    )

    fun stopInput()

    fun showSoftwareKeyboard()

    fun hideSoftwareKeyboard()

    fun updateState(
        oldValue: TextFieldValue?,
        newValue: TextFieldValue
    )

    /**
     * Hooks with empty defaults. Implementations override only what they handle.
     */
    fun notifyFocusedRect(rect: VisibilityThreshold) {
    }

    fun updateTextLayout(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (Matrix) -> Unit,
        innerTextFieldBounds: VisibilityThreshold,
        decorationBoxBounds: VisibilityThreshold
    ) {
    }

    fun onDetach() {
    }
}
