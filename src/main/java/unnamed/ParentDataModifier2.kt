/*
 * Compose node contract for rewriting parent data with Density in scope.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Density

interface ParentDataModifier2 : DelegatableNode {
    fun Density.modifyParentData(parentData: Any?): Any?
}
