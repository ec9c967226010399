package unnamed

import org.nordatra.app.R

/**
 * Style resource ids of the screen-time parts.
 */
object StyleIds {
    val timerLeadingAppearance = R.style.LockedCountDownTimerLeading
    val timerTrailingAppearance = R.style.LockedCountDownTimerTrailing
    val todoChildPopup = R.style.BottomSheetDialogTheme
}
