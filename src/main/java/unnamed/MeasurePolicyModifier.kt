/*
 * Parent data modifier that replaces incoming parent data with itself, carrying its measure
 * policy.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.MeasurePolicy

class MeasurePolicyModifier(
    val measurePolicy: MeasurePolicy
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): MeasurePolicyModifier = this@MeasurePolicyModifier
}
