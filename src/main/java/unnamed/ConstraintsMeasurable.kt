/*
 * Declares a contract that measures under Compose layout constraints and also converts dimensions.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureResult

internal interface ConstraintsMeasurable : DimensionConverter {
    fun measure(constraints: Constraints): MeasureResult
}
