/*
 * Composable that draws caller content on a full-width block colored by the background type. A 40
 * dp strip sits on top, with a gradient that runs from that color at zero alpha to the full color,
 * so the block fades in over whatever lies above it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import org.nordatra.commonds.ButtonBlock

@Suppress("FunctionName")
@Composable
fun ButtonBlockView(
    modifier: Modifier = Modifier,
    type: ButtonBlock.BackgroundType = ButtonBlock.BackgroundType.WHITE,
    size: PixelSize = PixelSize.PX16,
    content: @Composable () -> Unit
) {
    // The when covers WHITE, GRAY and TRANSPARENT as an expression, so a new BackgroundType value
    // would not compile until it gets a branch here.
    val backgroundColor = when (type) {
        ButtonBlock.BackgroundType.WHITE -> colorResource(ThemeTokens.white)
        ButtonBlock.BackgroundType.GRAY -> colorResource(ThemeTokens.gray)
        ButtonBlock.BackgroundType.TRANSPARENT -> colorResource(ThemeTokens.transparent)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Fades from transparent into the block's background above the block
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            backgroundColor.copy(alpha = 0f),
                            backgroundColor
                        )
                    )
                )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
        ) {
            // Start and end insets take size.verticalPadding as given, with 24 dp at the bottom
            // and none on top, so content sits directly under the fade strip.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = size.verticalPadding, end = size.verticalPadding, bottom = 24.dp)
            ) {
                content()
            }
        }
    }
}
