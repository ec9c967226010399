/*
 * Provides a composable lambda, run inside an animated-visibility scope, that draws a drawable
 * resource as an icon tinted from a color resource.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import org.nordatra.pingods.R

/**
 * The content description is null, so Compose treats the icon as decorative.
 */
internal val CheckboxAnimatedIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(painterResource(R.drawable.animatedIcon), null, tint = colorResource(ColorIds.iconTint))
}
