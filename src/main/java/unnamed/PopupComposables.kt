/*
 * Exposes one stored composable lambda that emits no UI.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object PopupComposables {
    // Empty popup content
    val popupContent: @Composable () -> Unit = {}
}
