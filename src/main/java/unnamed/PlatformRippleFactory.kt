/*
 * Supplies the ripple indication instance for Compose. It resolves a ViewGroup from the current
 * Android view and keeps one RippleInstance across recompositions for each combination of
 * interaction source, factory and ViewGroup.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@ExperimentalMarker
class PlatformRippleFactory(
    bounded: Boolean,
    radius: Float,
    color: ReadableValue<ThemeColor>
) : PlatformRippleImpl(bounded, radius, color) {
    @Composable
    override fun rememberUpdatedRippleInstance(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Float,
        color: ReadableValue<ThemeColor>,
        theme: ReadableValue<RippleTheme>
    ): IndicationInstance {
        val viewGroup: ViewGroup = RippleThemeResolver.resolve(LocalView.current)
        // Keyed only on these three values, so bounded and radius stay as first passed; color and
        // theme are handed over as value holders.
        val instance = remember(interactionSource, this, viewGroup) {
            RippleInstance(bounded, radius, color, theme, viewGroup)
        }

        return instance
    }
}
