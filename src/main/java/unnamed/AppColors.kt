package unnamed

/**
 * Colour resource ids used by the Compose views.
 */
object AppColors {
    val progressFilled = R.color.progressFilled
    val progressEmpty = R.color.progressEmpty
    val progressBlinkFrom = R.color.progressBlinkFrom
    val progressBlinkTo = R.color.progressBlinkTo
}
