/*
 * Draws a Compose button whose row shows a loader, a single centered icon, or text framed by
 * optional leading and trailing icons. The Drawable overload builds one modifier chain for width,
 * height limits, outline, rounded clip and background. It then attaches click handling: plain
 * click and long click when no longClickDuration is given, or a duration-based handler otherwise.
 * Colors come from the ThemeColors style and the enabled flag through the private helpers color
 * and borderColor. The resource-id overload turns drawable ids into Drawables and forwards
 * everything to the first.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * Кнопка с иконками, заданными через Drawable
 *
 * @param preIcon - иконка перед текстом
 * @param icon - иконка, которая показывается вместо текста
 * @param postIcon - иконка после текста
 * @param longClickDuration - если задано, нажатие обрабатывается с учётом этой длительности
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ButtonView(
  text: String,
  preIcon: Drawable?,
  modifier: Modifier = Modifier,
  size: ButtonSize = ButtonSize.LARGE,
  style: ThemeColors = ThemeColors.AccentPalette.ACCENT,
  enabled: Boolean = true,
  isLoading: Boolean = false,
  fullWidth: Boolean = size == ButtonSize.EXTRA_SMALL,
  alignment: ButtonAlignment = ButtonAlignment.Center,
  icon: Drawable? = null,
  postIcon: Drawable? = null,
  longClickDuration: Long? = null,
  onLongClick: (() -> Unit)? = null,
  onClick: () -> Unit,
) {
  // Remembered so the same interaction source survives recompositions and keeps press state shared
  // by the indication and the click handler.
  val interactionSource = remember { MutableInteractionSource() }
  // A null indication means presses show no visual feedback for styles without ripple.
  val rippleIndication =
    if (style.hasRipple()) {
      ripple()
    } else null

  // Width and height bounds apply first, the outline is added before clipping, and the background
  // is painted inside the rounded clip so the corners outside the shape stay empty.
  val buttonModifier = modifier
    .buttonWidthModifier(fullWidth)
    .heightIn(min = size.minHeight(), max = size.maxHeight())
    .buttonBorderModifier(style, size, enabled)
    .clip(RoundedCornerShape(size.cornerRadius()))
    .background(colorResource(color(style, enabled)))

  // Without longClickDuration, combinedClickable decides long presses with its own timeout;
  // onLongClick may be null, and then only taps are handled.
  val clickModifier = if (longClickDuration == null) {
    buttonModifier.combinedClickable(
      interactionSource = interactionSource,
      indication = rippleIndication,
      enabled = enabled,
      onLongClick = onLongClick,
      onClick = { onClick() }
    )
  } else {
    // true в колбэке означает длительное нажатие
    buttonModifier.pressDurationClickable(
      longClickDuration,
      rippleIndication,
      interactionSource,
      enabled
    ) { isLongClick ->
      if (isLongClick) {
        // When onLongClick is null, a long press does nothing and does not fall back to onClick.
        onLongClick?.invoke()
      } else {
        onClick()
      }
    }
  }

  Row(
    modifier = clickModifier,
    horizontalArrangement = ButtonAlignment.toArrangement(alignment),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Despite its name, this value colors the icons and text: contentColor when enabled,
    // disabledContentColor otherwise.
    val color = borderColor(style, enabled)
    // Content priority is loader first, then the single icon, then text with side icons, so text,
    // preIcon and postIcon are ignored while icon is set. Loading only changes the content;
    // clickability still follows enabled alone.
    if (isLoading) {
      Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
      ) {
        // The loader always takes style.contentColor(), whatever the enabled state.
        ProgressIndicator(
          size = size.loaderSize(),
          color = colorResource(style.contentColor()),
        )
      }
    } else if (icon != null) {
      ButtonCenterIcon(
        Modifier
          .buttonWidthModifier(fullWidth)
          .padding(horizontal = size.horizontalPadding(), vertical = size.verticalPadding()),
        icon,
        color,
        size.iconSize()
      )
    } else {
      ButtonStartIcon(preIcon, color, size.iconSize(), alignment, size.horizontalPadding())
      // Padding on each side of the text depends on whether an icon sits there; for example,
      // EXTRA_SMALL with no preIcon gets 8.dp on the start side, and with one it gets
      // size.textPadding().
      ButtonText(
        text,
        size,
        color,
        iconPadding(size, preIcon != null),
        iconPadding(size, postIcon != null)
      )
      ButtonEndIcon(postIcon, color, size.iconSize(), alignment, size.horizontalPadding())
    }
  }
}

/**
 * Функция отрисовки тонкой границы кнопки, если стиль является Outlined
 *
 * @param style - стиль кнопки
 * @param size - размер кнопки
 * @param enabled - нажатие кнопки разрешено, при false граница берёт цвет неактивного состояния
 */
@Composable
private fun Modifier.buttonBorderModifier(
  style: ThemeColors,
  size: ButtonSize,
  enabled: Boolean
) = composed {
  // composed lets colorResource be read while the modifier is built; styles other than Outlined
  // get no border at all.
  if (style is ButtonStyle.Outlined) {
    val border = if (enabled) style.contentColor() else style.disabledContentColor()
    // Uses the same corner radius as the clip in ButtonView, so the 2.dp stroke follows the
    // button's rounded shape.
    border(BorderStroke(2.dp, colorResource(border)), RoundedCornerShape(size.cornerRadius()))
  } else Modifier
}

/**
 * Функция задания ширины кнопки
 *
 * @param fullWidth - при true ширина по содержимому, иначе кнопка занимает всю ширину
 */
@Composable
private fun Modifier.buttonWidthModifier(fullWidth: Boolean) = if (fullWidth) {
  // true wraps the content and false fills the width; ButtonView defaults to true only for
  // EXTRA_SMALL.
  wrapContentWidth()
} else fillMaxWidth()

/**
 * Returns 8.dp only for EXTRA_SMALL without an icon on that side; every other case uses the size's
 * textPadding.
 */
private fun iconPadding(
  type: ButtonSize,
  hasSideIcon: Boolean
): Dp = if (type == ButtonSize.EXTRA_SMALL && !hasSideIcon) 8.dp else type.textPadding()

private fun color(style: ThemeColors, isEnabled: Boolean): Int {
  // Outlined buttons are transparent in both states, so only their border and content show whether
  // they are enabled; other styles pick the disabled or normal background.
  val color: Int = if (style is ButtonStyle.Outlined) R.color.transparent else if (!isEnabled) {
    style.disabledBackgroundColor()
  } else {
    style.backgroundColor()
  }

  return color
}

private fun borderColor(style: ThemeColors, isEnabled: Boolean): Int {
    // Returns a color resource id, which callers resolve with colorResource.
    return if (!isEnabled) {
      style.disabledContentColor()
    } else {
      style.contentColor()
    }
}

/**
 * Resource-id overload: maps isEnabled to enabled and passes every other argument through
 * unchanged.
 */
@Composable
fun ButtonView(
  text: String,
  modifier: Modifier = Modifier,
  size: ButtonSize = ButtonSize.LARGE,
  style: ThemeColors = ThemeColors.AccentPalette.ACCENT,
  isEnabled: Boolean = true,
  isLoading: Boolean = false,
  fullWidth: Boolean = size == ButtonSize.EXTRA_SMALL,
  alignment: ButtonAlignment = ButtonAlignment.Center,
  @DrawableRes preIconRes: Int? = null,
  @DrawableRes iconRes: Int? = null,
  @DrawableRes postIconRes: Int? = null,
  longClickDuration: Long? = null,
  onLongClick: (() -> Unit)? = null,
  onClick: () -> Unit,
) {
  // Each id is resolved through the composition's LocalContext; a null id gives a null Drawable,
  // so that slot is left out.
  val preIcon = if (preIconRes == null) null else ContextCompat.getDrawable(LocalContext.current, preIconRes)
  val icon = if (iconRes == null) null else ContextCompat.getDrawable(LocalContext.current, iconRes)
  val postIcon = if (postIconRes == null) null else ContextCompat.getDrawable(LocalContext.current, postIconRes)
  ButtonView(text = text,
    preIcon = preIcon,
    modifier = modifier,
    size = size,
    style = style,
    enabled = isEnabled,
    isLoading = isLoading,
    fullWidth = fullWidth,
    alignment = alignment,
    icon = icon,
    postIcon = postIcon,
    longClickDuration = longClickDuration,
    onLongClick = onLongClick,
    onClick = onClick)
}
