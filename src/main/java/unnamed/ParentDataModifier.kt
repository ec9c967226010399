package unnamed

import androidx.compose.ui.d

/**
 * The returned value replaces parentData. Return parentData unchanged to add nothing.
 */
interface ParentDataModifier : d.b {
    /**
     * Adjust the data that this modifier provides to a parent layout.
     *
     * @param parentData existing parent data
     */
    fun AY.modifyParentData(parentData: Any?): Any?
}
