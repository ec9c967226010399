package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A 1 dp border of color with rounded corners of radius. */
fun Modifier.roundedBorder(radius: Dp, color: Color): Modifier =
    border(width = 1.dp, color = color, shape = RoundedCornerShape(radius))
