/*
 * Modifier extension that appends a ZIndexElement with the given zIndex.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement

fun Modifier.zIndex(
    zIndex: Float
) = this then ZIndexElement(zIndex)
