/*
 * Wires the app typography into Compose. Also wraps MaterialTheme and CompositionLocalProvider for
 * single-value use.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.MaterialTheme

/** The app's text styles as a composition local, provided by AppTheme. */
object ThemeLocals {
    /**
     * A static local: content that reads it outside a provider gets a fresh AppTypography().
     * Providing a new value recomposes all of the provided content.
     */
    val local = staticCompositionLocalOf { AppTypography() }
    /**
     * Read once, when ThemeLocals is first accessed.
     */
    val value: AppTypography = AppTheme.typography
}

/** Material theme under the app theme. */
@Composable
fun BaseTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/** Provides one composition local value to content. */
@Composable
fun ProvideLocalValue(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    CompositionLocalProvider(value, content = content)
}
