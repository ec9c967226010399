package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of ButtonView, in dp: height bounds, corner radius, loader, paddings, icon and label gap. */
enum class ButtonSize(
    private val minHeight: Int,
    private val maxHeight: Int,
    private val cornerRadius: Int,
    private val loaderSize: Int,
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
    private val iconSize: Int,
    private val textPadding: Int,
) {
    EXTRA_SMALL(32, 48, 16, 16, 12, 6, 16, 4),
    SMALL(40, 56, 20, 20, 16, 8, 20, 6),
    MEDIUM(48, 64, 24, 24, 20, 12, 24, 8),
    LARGE(56, 72, 28, 28, 24, 16, 24, 8);

    fun minHeight(): Dp = minHeight.dp
    fun maxHeight(): Dp = maxHeight.dp
    fun cornerRadius(): Dp = cornerRadius.dp
    fun loaderSize(): Dp = loaderSize.dp
    fun horizontalPadding(): Dp = horizontalPadding.dp
    fun verticalPadding(): Dp = verticalPadding.dp
    fun iconSize(): Dp = iconSize.dp
    fun textPadding(): Dp = textPadding.dp
}
