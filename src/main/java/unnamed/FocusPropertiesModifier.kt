package unnamed

import androidx.compose.ui.focus.i

/**
 * A [ModifierNode] that modifies focus properties.
 */
interface FocusPropertiesModifier : ModifierNode {
    /**
     * Modifies the given [focusProperties].
     */
    fun applyFocusProperties(focusProperties: i)
}
