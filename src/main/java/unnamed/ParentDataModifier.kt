package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * The returned value replaces parentData. Return parentData unchanged to add nothing.
 */
interface ParentDataModifier : Modifier.Element {
    /**
     * Adjust the data that this modifier provides to a parent layout.
     *
     * @param parentData existing parent data
     */
    fun Density.modifyParentData(parentData: Any?): Any?
}
