/*
 * A single default colour set, built when TenetTheme is first read. Its only value is the icon
 * colour used on the accent colour, which is white.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the tenet design system that Compose views read. */
object TenetTheme {
    val colors: TenetColors = TenetColors()
}

class TenetColors(
    val icon: TenetIconColors = TenetIconColors()
)

class TenetIconColors(
    /** Icon drawn on the accent colour. */
    val onaccent: Color = Color.White
)
