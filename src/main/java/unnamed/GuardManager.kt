/*
 * GuardManager turns a GuardEvent into the GuardContext to show, or null when no guard is needed,
 * and builds the guard's view. When showing fails in OVERLAY mode, the default opens GuardActivity
 * with an object taken from AppBlockerKoin.koin; other modes do nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.prirofen.appBlocker.presentation.activity.GuardActivity

/** Builds the view of a guard into its container; closeGuardCallback closes the guard. */
interface GuardViewFactory {
    fun createView(guardContext: GuardContext, container: ViewGroup, closeGuardCallback: () -> Unit): View
}

/** The app's side of the blocker: which guard an event needs, and its view. */
interface GuardManager : GuardViewFactory {
    suspend fun generateGuardContext(event: GuardEvent): GuardContext?

    /** A guard that could not be shown above other apps is shown as a screen of its own. */
    fun onShowError(type: OverlayMode, guardContext: GuardContext) {
        if (type == OverlayMode.OVERLAY) GuardActivity.start(AppBlockerKoin.koin.get(), guardContext)
    }
}
