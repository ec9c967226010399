/*
 * Draws a segmented horizontal progress bar in Compose. It lays out count equal-width rounded
 * segments: those before doneCount are filled, the one at doneCount blinks, and the rest are
 * empty. The loop picks each segment's background modifier, then applies it after the height,
 * weight and start padding. The highlight flag changes only the two colours that the blinking
 * segment moves between.
 */
package unnamed

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun ProgressBarView(count: Int, doneCount: Int, highlight: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 12.dp)
    ) {
        // Example: count 4 and doneCount 2 give filled, filled, blinking, empty; if doneCount is
        // count or more, no segment blinks, and if it is negative, all segments are empty.
        repeat(count) { ind ->
            val segmentBackground = if (ind < doneCount) {
                Modifier.background(colorResource(AppColors.progressFilled), RoundedCornerShape(10.dp))
            } else if (ind == doneCount) {
                val infiniteTransition = rememberInfiniteTransition(label = "blinking transition")
                // The colour takes 1000 ms each way and repeats in Reverse, so it pulses back and
                // forth without end; without highlight it moves from the empty colour to the
                // filled one.
                val blinkingColor = infiniteTransition.animateColor(
                    initialValue = colorResource(
                        if (highlight) {
                            AppColors.progressBlinkFrom
                        } else {
                            AppColors.progressEmpty
                        }
                    ),
                    targetValue = colorResource(
                        if (highlight) {
                            AppColors.progressBlinkTo
                        } else {
                            AppColors.progressFilled
                        }
                    ),
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1000),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "blinking"
                )
                Modifier.background(blinkingColor.value, RoundedCornerShape(10.dp))
            } else {
                Modifier.background(colorResource(AppColors.progressEmpty), RoundedCornerShape(10.dp))
            }

            // The first segment gets no gap on its left. Background comes after padding inside the
            // same weighted width, so the first segment's coloured area is 4 dp wider than the
            // others.
            val leftPadding = if (ind == 0) 0.dp else 4.dp
            Box(
                modifier = Modifier
                    .height(8.dp)
                    .weight(1f)
                    .padding(start = leftPadding)
                    .then(segmentBackground)
            )
        }
    }
}
