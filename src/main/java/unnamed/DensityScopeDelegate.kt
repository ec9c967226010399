/*
 * Builds a MeasureScope on top of an existing intrinsic scope, delegating density and intrinsic
 * members to it while using the given layout direction. Its layout call only checks and packages
 * the measured size, alignment lines and rulers into a MeasureResult.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.LayoutDirection

class DensityScopeDelegate(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    layoutDirection: LayoutDirection
) : MeasureScope, IntrinsicMeasureScope by intrinsicMeasureScope {

    override val layoutDirection = layoutDirection

    // Only the size, alignment lines and rulers are reported; the placement block is never run
    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (RulerScope.() -> Unit)?,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Negative sizes are clamped to 0, so -5 is reported as 0 rather than rejected.
        val measuredWidth = width.coerceAtLeast(0)
        val measuredHeight = height.coerceAtLeast(0)
        // Masking the top eight bits limits each side to 24 bits: 16777215 passes, while 16777216
        // or 20000000 raises an IllegalStateException.
        if ((measuredWidth and 0xFF000000.toInt()) != 0 || (measuredHeight and 0xFF000000.toInt()) != 0) {
            error("Size(" + measuredWidth + " x " + measuredHeight + ") is out of range. Each dimension must be between 0 and 16777215.")
        }
        return object : MeasureResult {
            override val width = measuredWidth
            override val height = measuredHeight
            override val alignmentLines = alignmentLines
            override val rulers = rulers
            override fun placeChildren() {}
        }
    }
}
