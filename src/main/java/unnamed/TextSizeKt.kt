/*
 * Measures the pixel size text takes in a given style by laying it out as a Compose Paragraph with
 * unbounded constraints; without explicit text it measures ten "H" characters on one line.
 */
package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.ceil

fun measureTextSize(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    text: String = placeholderText,
    maxLines: Int = 1
): IntSize {
    val paragraph = Paragraph(
        text = text,
        style = style,
        maxLines = maxLines,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        ellipsis = false,
        constraints = Constraints(),
        placeholders = emptyList()
    )

    // Paragraph sizes are fractional, so ceil rounds up: a width of 57.2 gives 58, keeping the box
    // at least as large as the laid-out text.
    return IntSize(
        width = ceil(paragraph.width).toInt(),
        height = ceil(paragraph.height).toInt()
    )
}

/**
 * Utility text to create paragraphs for measure
 */
val placeholderText = "H".repeat(10)
