package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

// The parts that ButtonView lays out in its row: side and centre icons, the label and the loader.

@Composable
fun ProgressIndicator(size: Dp, color: Color) {
    CircularProgressIndicator(modifier = Modifier.size(size), color = color, strokeWidth = 2.dp)
}

@Composable
private fun DrawableIcon(icon: Drawable, @ColorRes color: Int, size: Dp, modifier: Modifier = Modifier) {
    val px = with(LocalDensity.current) { size.roundToPx() }
    Image(
        bitmap = icon.toBitmap(px, px).asImageBitmap(),
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = ColorFilter.tint(colorResource(color)),
    )
}

@Composable
fun ButtonCenterIcon(modifier: Modifier, icon: Drawable, @ColorRes color: Int, size: Dp) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        DrawableIcon(icon, color, size)
    }
}

/** The button's edge padding, with the icon before the label when there is one. */
@Composable
fun ButtonStartIcon(icon: Drawable?, @ColorRes color: Int, size: Dp, alignment: ButtonAlignment, padding: Dp) {
    Spacer(Modifier.width(padding))
    if (icon != null) DrawableIcon(icon, color, size)
}

/** The icon after the label when there is one, then the button's edge padding. */
@Composable
fun ButtonEndIcon(icon: Drawable?, @ColorRes color: Int, size: Dp, alignment: ButtonAlignment, padding: Dp) {
    if (icon != null) DrawableIcon(icon, color, size)
    Spacer(Modifier.width(padding))
}

@Composable
fun ButtonText(text: String, size: ButtonSize, @ColorRes color: Int, startPadding: Dp, endPadding: Dp) {
    Text(
        text = text,
        modifier = Modifier.padding(start = startPadding, end = endPadding),
        color = colorResource(color),
        fontSize = if (size == ButtonSize.LARGE || size == ButtonSize.MEDIUM) 16.sp else 14.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A click that tells whether the press lasted at least [duration] ms (true) or was shorter. */
fun Modifier.pressDurationClickable(
    duration: Long,
    indication: Indication?,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
): Modifier = if (!enabled) this else indication(interactionSource, indication)
    .pointerInput(duration, onClick) {
        detectTapGestures(onPress = { offset ->
            val press = PressInteraction.Press(offset)
            interactionSource.emit(press)
            val start = System.currentTimeMillis()
            val released = tryAwaitRelease()
            interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
            if (released) onClick(System.currentTimeMillis() - start >= duration)
        })
    }
