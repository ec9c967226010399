package unnamed

/**
 * ButtonView's colours, read from the ThemeColors palette that its callers pass: the fill is the
 * palette's background and the label, icons and border its text colour; a disabled button takes the
 * stroke as fill and onColor as content. Every palette is filled and ripples.
 */
object ButtonStyle {
    /** A palette drawn as a border and content on a transparent fill; ThemeColors has none yet. */
    interface Outlined : ThemeColors
}

fun ThemeColors.hasRipple(): Boolean = true

fun ThemeColors.backgroundColor(): Int = background

fun ThemeColors.contentColor(): Int = text

fun ThemeColors.disabledBackgroundColor(): Int = stroke

fun ThemeColors.disabledContentColor(): Int = onColor
