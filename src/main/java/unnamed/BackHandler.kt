package unnamed

/**
 * A screen or dialog that takes part in back handling (see ScreenNavigator2): it may consume
 * the press itself, and says whether it can be dismissed or cancelled.
 */
interface BackHandler {
    /** True when the press was consumed here. */
    fun onBackPressed(): Boolean = false

    /** True when this screen handles the back press itself instead of being popped. */
    fun canGoBack(): Boolean = false

    fun isDismissible(): Boolean = true

    fun isCancelable(): Boolean = true

    /** Handles the press (see [onBackPressed]) and tells whether it was consumed. */
    fun isBackHandled(): Boolean = onBackPressed()
}
