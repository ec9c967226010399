/*
 * Ties each design token to one colour resource; Compose code reads tokens through colorOf.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** Named colours of the design system. */
enum class ColorToken(@ColorRes val colorRes: Int) {
    ACCENT(R.color.token_accent),
    ACCENT_DISABLED(R.color.token_accent_disabled),
    BACKGROUND(R.color.token_background),
    BACKGROUND_DISABLED(R.color.token_background_disabled),
    BORDER_DISABLED(R.color.token_border_disabled)
}

/**
 * Must be called from a composable; colorResource reads the token through the current
 * composition's resources.
 */
@Composable
fun colorOf(token: ColorToken): Color = colorResource(token.colorRes)
