package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of a Compose GraphicBlock; the type attribute of FmkGraphicBlockView indexes entries. */
enum class BlockSize(val height: Dp) {
    Mini(200.dp),
}
