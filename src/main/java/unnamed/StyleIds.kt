/*
 * Style ids for the locked countdown timer's leading and trailing text, plus one theme attribute
 * id.
 */
package unnamed

import org.nordatra.app.R

/**
 * Style resource ids of the screen-time parts.
 */
object StyleIds {
    val timerLeadingAppearance = R.style.LockedCountDownTimerLeading
    val timerTrailingAppearance = R.style.LockedCountDownTimerTrailing
    /**
     * Resolves to the shared bottom-sheet dialog theme, not a popup style of its own.
     */
    val todoChildPopup = R.style.BottomSheetDialogTheme
    /** Theme attribute of a pingods UniversalGroup's default style. */
    val DEFAULT_STYLE_ATTR = R.attr.universalGroupStyle
}
