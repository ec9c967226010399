/*
 * Draws gradient boxes at the ends of a full-width input row of fixed height, each fading between
 * a resource colour and transparency. InputFadingEdgeView lays out a Row with an optional start
 * box, a weighted spacer, and an end box that is always shown. InputFadingEffectBox picks its
 * corner rounding and gradient direction from the FadeEdge it is given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun InputFadingEdgeView(
    modifier: Modifier = Modifier,
    height: Dp,
    isStartHidden: Boolean,
    hasBottomInset: Boolean,
) {
    // With hasBottomInset true, the 45dp end padding moves the end box inward by that amount;
    // otherwise it sits flush at the right edge.
    Row(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .padding(end = (if (hasBottomInset) 45 else 0).dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isStartHidden) {
            InputFadingEffectBox(edge = FadeEdge.Start)
        }

        // The weighted spacer takes all leftover width, which keeps the start box at the left and
        // pushes the end box to the right.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        InputFadingEffectBox(edge = FadeEdge.End)
    }
}

@Composable
private fun InputFadingEffectBox(
    edge: FadeEdge,
    modifier: Modifier = Modifier,
) {
    // Each box is 24dp wide, and the 2dp padding comes before clip and background, so the rounded
    // gradient fills an inset area 20dp wide.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(24.dp)
            .padding(2.dp)
            .clip(
                shape = when (edge) {
                    FadeEdge.Start -> RoundedCornerShape(
                        topStart = 6.dp,
                        bottomStart = 6.dp,
                    )

                    FadeEdge.End -> RoundedCornerShape(
                        topEnd = 6.dp,
                        bottomEnd = 6.dp,
                    )
                }
            )
            .background(
                brush = when (edge) {
                    // The start gradient runs from the fading colour at the left to transparent;
                    // End mirrors it, so both boxes are solid at their outer side.
                    FadeEdge.Start -> {
                        Brush.horizontalGradient(
                            colors = listOf(
                                colorResource(ColorIds.fadingEdge),
                                Color.Transparent,
                            )
                        )
                    }

                    FadeEdge.End -> {
                        Brush.horizontalGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorResource(ColorIds.fadingEdge),
                            )
                        )
                    }
                }
            )
    )
}
