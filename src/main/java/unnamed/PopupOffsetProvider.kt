/*
 * Positions a popup at the anchor's top-left corner shifted by a fixed offset, leaving
 * horizontalPosition and verticalPosition to fit it to the popup and window sizes.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class PopupOffsetProvider(
    private val offset: IntOffset
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The horizontal call also receives whether the layout runs left to right; the vertical
        // one does not.
        return IntOffset(
            horizontalPosition(
                anchorBounds.left + offset.x,
                popupContentSize.width,
                windowSize.width,
                layoutDirection == LayoutDirection.Ltr
            ),
            verticalPosition(
                anchorBounds.top + offset.y,
                popupContentSize.height,
                windowSize.height
            )
        )
    }
}
