/*
 * Draws a loading indicator made of two tinted icons stacked in one Box that spin in opposite
 * directions, each making a full turn every 1200 ms. LoaderView fades that spinner in and out over
 * 200 ms as visible changes. It places the spinner on a rounded 112 dp card 200 dp below the top.
 * When clickable is true it also paints a backdrop colour behind the card's full-width row.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedLoadersView(
    modifier: Modifier = Modifier,
    color: Color = colorResource(ColorIds.loaderTint)
) {
    // One infinite transition drives both angles, so they share a clock and stay in step.
    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Linear easing with Restart jumps from -360 back to 0, which looks identical, so the spin
    // never visibly stutters; the negative target turns this icon counter-clockwise.
    val firstAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    // Mirrors firstAngle with a positive target, so this icon turns clockwise at the same speed.
    val secondAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Both icons are centred on top of each other; D1 is drawn last, so it sits above C1 where
    // they overlap.
    Box(modifier, contentAlignment = Alignment.Center) {
        Icon(
            painterResource(DrawableIds.C1),
            null,
            Modifier.rotate(firstAngle.value),
            color
        )
        Icon(
            painterResource(DrawableIds.D1),
            null,
            Modifier.rotate(secondAngle.value),
            color
        )
    }
}

@Composable
fun LoaderView(visible: Boolean, clickable: Boolean = false) {
    // The backdrop and the disabled click handler are applied only when clickable is true;
    // otherwise the plain Modifier adds nothing and the row stays transparent.
    val clickableModifier = if (clickable) {
        Modifier.background(colorResource(ColorIds.loaderBackdrop))
            .clickable(enabled = false) { }
    } else Modifier

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200)),
    ) {
        // fillMaxWidth fixes only the width; the height follows the card plus its 200 dp top
        // padding.
        Box(
            Modifier.fillMaxWidth().then(clickableModifier),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                Modifier.padding(top = 200.dp)
                    .size(112.dp)
                    .background(colorResource(ColorIds.loaderCard), RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Uses the default loaderTint colour.
                AnimatedLoadersView()
            }
        }
    }
}
