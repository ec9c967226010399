/*
 * Wraps content in BaseTheme and supplies ThemeLocals.value through ThemeLocals.local, so
 * everything inside content sees it.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun AppTheme(
    content: @Composable () -> Unit,
) {
    BaseTheme(
        content = {
            ProvideLocalValue(
                ThemeLocals.local.provides(ThemeLocals.value),
                content
            )
        }
    )
}
