package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.node.DelegatableNode

/**
 * A [ModifierNode] that modifies focus properties.
 */
interface FocusPropertiesModifier : DelegatableNode {
    /**
     * Modifies the given [focusProperties].
     */
    fun applyFocusProperties(focusProperties: FocusProperties)
}
