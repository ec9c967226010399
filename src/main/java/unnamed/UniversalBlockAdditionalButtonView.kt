/*
 * Shows a medium accent button for optional text; when text is null, nothing is drawn and the
 * function returns null.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ThemeColors.StatusPalette

@Composable
internal fun UniversalBlockAdditionalButtonView(
    text: String?,
    applyHorizontalPadding: Boolean,
    hasSecondCta: Boolean,
    onAdditionalButtonClick: () -> Unit,
): Unit? = text?.let {
    // Start padding is 0.dp when applyHorizontalPadding is true and 16.dp otherwise; bottom
    // padding drops to 0.dp when a second CTA follows.
    ButtonView(
        text = it,
        modifier = Modifier.padding(
            start = if (applyHorizontalPadding) 0.dp else 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = if (hasSecondCta) 0.dp else 16.dp
        ),
        size = ButtonSize.MEDIUM,
        style = StatusPalette.ACCENT,
        onClick = { onAdditionalButtonClick() },
    )
}
