/*
 * A modifier node whose focus properties receive, through k, whether the current input mode from
 * UiLocals.localInputMode differs from InputModeValue.blockingMode.
 */
package unnamed

class FocusBlockerNode : androidx.compose.ui.d.c(), LocalConsumerNode, FocusPropertiesModifier2 {

    /**
     * Never set to true here, so V1 always returns false.
     */
    private var autoInvalidate = false

    private fun currentInputModeHolder(): InputModeHolder = NodeLocals.valueOf(this, UiLocals.localInputMode)

    override fun V1(): Boolean = autoInvalidate

    override fun applyFocusProperties(focusProperties: androidx.compose.ui.focus.i) {
        focusProperties.k(currentInputModeHolder().mode != InputModeValue.blockingMode)
    }
}
