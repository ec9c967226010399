/*
 * Holds a shared icon size of 20dp for Compose layouts.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object IconSize {
    val MEDIUM: Dp = 20.dp
}
