/*
 * Picks a measure policy for a column and packs min/max bounds into one Long. The Top/Start pair
 * reuses one shared policy. Every other pair gets a policy remembered per composition and keyed on
 * both arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal
): MeasurePolicy =
    if (verticalArrangement == Arrangement.Top && horizontalAlignment == Alignment.Start) {
        FlexibleMeasurePolicy
    } else {
        // Because the key is both arguments, a new ColumnMeasurePolicy is built only when either
        // argument changes.
        remember(verticalArrangement, horizontalAlignment) {
            ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
        }
    }

/**
 * The cross-axis bounds are passed ahead of the main-axis bounds. isPrioritizing chooses which
 * packing type is used.
 */
internal fun packConstraints(
    isPrioritizing: Boolean,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int
): Long = if (!isPrioritizing) {
    SizeConstraints.create(crossAxisMin, crossAxisMax, mainAxisMin, mainAxisMax)
} else {
    PrioritizedSizeConstraints.create(crossAxisMin, crossAxisMax, mainAxisMin, mainAxisMax)
}

/**
 * This is initialized when the file's class loads and is shared by every call that takes the
 * Top/Start branch.
 */
private val FlexibleMeasurePolicy: MeasurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
