/*
 * Places a popup at an offset from its anchor's top-left corner, asking positionProvider for the
 * offset on each position calculation. An unspecified offset reuses the last specified one,
 * starting from zero, so the popup holds still while no position is available.
 * handleReferencePoint chooses which point of the popup lands on that offset.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupPositionProvider

class PopupPositioner(
    private val handleReferencePoint: Alignment,
    private val positionProvider: PositionProvider
) : PopupPositionProvider {
    private var lastOffset = Offset.Zero

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val offset = positionProvider.provide().let {
            if (it.isSpecified) it else lastOffset
        }.also { lastOffset = it }

        // Aligning the popup size inside a zero space gives a negative shift; e.g. Center with a
        // 100×40 popup gives (-50, -20), centring the popup on the offset.
        val anchorOrigin = handleReferencePoint.align(
            popupContentSize,
            IntSize.Zero,
            layoutDirection,
        )

        return anchorBounds.topLeft + offset.round() + anchorOrigin
    }
}
