/*
 * Renders a checked, enabled CheckboxView whose change callback does nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal val CheckboxLambda: @Composable () -> Unit = {
    CheckboxView(
        checked = true,
        enabled = true,
        onCheckedChange = remember { { _: Boolean -> } }
    )
}
