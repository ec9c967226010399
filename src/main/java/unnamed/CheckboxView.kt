/*
 * Draws a 24 dp rounded checkbox styled only by checked and enabled: an outline when unchecked, a
 * fill colour from both flags, and a check icon that animates in when checked. It keeps no checked
 * state of its own. A tap on an enabled box reports the opposite value through onCheckedChange,
 * and the box changes only once the caller passes that value back as checked.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

@Composable
fun CheckboxView(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Only the unchecked box draws an outline
    val borderModifier = if (!checked) {
        Modifier.border(
            width = 2.dp,
            color = colorOf(if (enabled) ColorToken.ACCENT else ColorToken.BORDER_DISABLED),
            shape = RoundedCornerShape(8.dp)
        )
    } else Modifier
    // The checked flag wins over enabled. For example, checked but disabled gives ACCENT_DISABLED,
    // and unchecked and disabled gives BACKGROUND_DISABLED.
    val backgroundColor = colorOf(
        when {
            checked && enabled -> ColorToken.ACCENT
            checked -> ColorToken.ACCENT_DISABLED
            enabled -> ColorToken.BACKGROUND
            else -> ColorToken.BACKGROUND_DISABLED
        }
    )
    val interactionSource = remember { MutableInteractionSource() }
    // A disabled box gets no clickable at all, so taps are ignored. The remembered interaction
    // source survives recomposition, and indication null draws no ripple.
    val clickModifier = if (enabled) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onCheckedChange(!checked) }
        )
    } else {
        Modifier
    }
    // The caller's modifier wraps everything. The border sits outside the clip, and both use the
    // same 8 dp corner radius, so the outline follows the clipped background.
    Box(
        modifier = modifier
            .then(borderModifier)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .size(24.dp)
            .then(clickModifier),
        contentAlignment = Alignment.Center,
    ) {
        // On checking, the icon grows from the left edge over 300 ms. On unchecking, it fades out
        // with the default spec.
        AnimatedVisibility(
            visible = checked,
            enter = expandHorizontally(
                animationSpec = tween(
                    durationMillis = 300,
                ),
                expandFrom = Alignment.Start,
            ),
            exit = fadeOut(),
            content = {
                Icon(
                    modifier = Modifier.size(IconSize.MEDIUM),
                    painter = painterResource(R.drawable.tenetds_ic_check),
                    contentDescription = null,
                    tint = TenetTheme.colors.icon.onaccent,
                )
            }
        )
    }
}
