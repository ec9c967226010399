/*
 * Turns placeholder ranges of annotated text into PlaceholderSpan objects on a Spannable, with the
 * unit and alignment encoded as small integer codes. For each range it first removes any
 * ConflictingSpan overlapping that range, then sets the new span. Width and height are passed as
 * raw values with their unit codes, along with fontScale times density for converting them.
 */
package unnamed

import android.text.Spannable

/**
 * Sp maps to 0, Em maps to 1, and any other unit type maps to 2.
 */
private fun placeholderUnitToInt(unit: TextUnit): Int = when {
    unit.type == TextUnitType.Sp -> 0
    unit.type == TextUnitType.Em -> 1
    else -> 2
}

/**
 * Each of the seven listed alignments has its own code, and any other value throws
 * IllegalStateException.
 */
private fun placeholderAlignToInt(verticalAlign: PlaceholderVerticalAlign): Int = when (verticalAlign) {
    PlaceholderVerticalAlign.AboveBaseline -> 0
    PlaceholderVerticalAlign.Top -> 1
    PlaceholderVerticalAlign.Bottom -> 2
    PlaceholderVerticalAlign.Center -> 3
    PlaceholderVerticalAlign.TextTop -> 4
    PlaceholderVerticalAlign.TextBottom -> 5
    PlaceholderVerticalAlign.TextCenter -> 6
    else -> error("Invalid PlaceholderVerticalAlign")
}

private fun applyPlaceholder(
    spannable: Spannable,
    placeholder: Placeholder,
    start: Int,
    end: Int,
    density: Density
) {
    spannable.getSpans(start, end, ConflictingSpan::class.java).forEach(spannable::removeSpan)
    spannable.setSpan(
        PlaceholderSpan(
            placeholder.width.value,
            placeholderUnitToInt(placeholder.width),
            placeholder.height.value,
            placeholderUnitToInt(placeholder.height),
            density.fontScale * density.density,
            placeholderAlignToInt(placeholder.placeholderVerticalAlign)
        ),
        start,
        end
    )
}

fun applyPlaceholders(spannable: Spannable, placeholders: List<AnnotatedText.Range<Placeholder>>, density: Density) {
    placeholders.fastForEach { placeholder ->
        applyPlaceholder(spannable, placeholder.a(), placeholder.b(), placeholder.c(), density)
    }
}
