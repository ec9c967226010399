package unnamed

/**
 * A screen or dialog that takes part in back handling by the navigator (ScreenNavigator2):
 * canGoBack = the fragment handles back itself instead of being popped; isDismissible = back may
 * close it; isBackHandled = the fragment's own handling ran and consumed the press.
 */
interface BackHandler {

    /** The fragment's own reaction to back; true when it consumed the press. */
    fun onBackPressed(): Boolean = false

    fun shouldInterceptBackPress(): Boolean = false

    fun isBackPressEnabled(): Boolean = true

    fun canGoBack(): Boolean = shouldInterceptBackPress()

    fun isDismissible(): Boolean = isBackPressEnabled()

    fun isCancelable(): Boolean = isBackPressEnabled()

    fun isBackHandled(): Boolean = onBackPressed()
}
