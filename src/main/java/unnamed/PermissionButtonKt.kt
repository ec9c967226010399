/*
 * Draws a rounded card with a tappable label on top and two placeholder bars below it, and reports
 * taps on the label through a callback. The label's text size follows the screen width, and every
 * colour comes from ColorIds resources read with colorResource.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Only the top label box calls onInstructionClick; the outer column and the placeholder bars take
 * no clicks.
 */
@Composable
@Suppress("FunctionNaming")
fun PermissionButton(buttonText: String, onInstructionClick: () -> Unit) {
    // remember keeps the same interaction source across recompositions; indication = null below
    // means a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clip, so the 32dp by 24dp margin sits outside the rounded shape, while
    // clip keeps the children's backgrounds inside the 24dp corners.
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .roundedBorder(24.dp, colorResource(id = ColorIds.surface))
            .widthIn(max = 240.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The box fills the card width, so the whole top strip is the tap target, not just the
        // text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorIds.surface))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onInstructionClick()
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Widths of at least 360dp get textLarge and narrower screens get textSmall. For
            // example, a 411dp-wide screen uses textLarge and a 320dp one uses textSmall.
            val minWidthToSetBigFont = 360
            val textStyle = if (LocalConfiguration.current.screenWidthDp >= minWidthToSetBigFont) {
                AppTheme.typography.textLarge
            } else {
                AppTheme.typography.textSmall
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                text = buttonText,
                textAlign = TextAlign.Center,
                style = textStyle.copy(color = colorResource(ColorIds.textOnSurface))
            )
        }
        // Two 200 by 15dp bars with 8dp corners. This first one has only top padding, while the
        // next has vertical padding, so a 15dp gap sits above each bar and below the last.
        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .size(width = 200.dp, height = 15.dp)
                .background(
                    color = colorResource(ColorIds.placeholder),
                    shape = RoundedCornerShape(8.dp)
                )
        )
        Box(
            modifier = Modifier
                .padding(vertical = 15.dp)
                .size(width = 200.dp, height = 15.dp)
                .background(
                    color = colorResource(ColorIds.placeholder),
                    shape = RoundedCornerShape(8.dp)
                )
        )
    }
}
