/*
 * Two size variants, each carrying its vertical padding in Dp.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class PixelSize (
    val verticalPadding: Dp
) {
    PX16(16.dp),
    PX32(32.dp)
}
