package unnamed

/** Asks the child to rate the app, when the rating experiment and the build allow it. */
interface AppRatingPrompt {
    fun openRateScreen()
}
