/*
 * Holds at most one navigator. While none is attached, handleIntent does nothing, so intents that
 * arrive then are dropped rather than queued.
 */
package unnamed

import android.app.Activity
import android.content.Intent

/**
 * The main host's start: while the host's navigator is attached, an intent opens the child's
 * home (screen 4) unless it is shown already, with the SOS flag the launcher passes on.
 */
class MainInteractor {
    private var navigator: ScreenNavigator3? = null

    fun attach(navigator: ScreenNavigator3) {
        this.navigator = navigator
    }

    fun detach(navigator: ScreenNavigator3) {
        // The identity check stops a late detach from an older host from clearing a newer
        // navigator attached in the meantime.
        if (this.navigator === navigator) this.navigator = null
    }

    fun handleIntent(activity: Activity, intent: Intent) {
        val navigator = navigator ?: return
        if (navigator.hasScreenById(4)) return
        navigator.openScreen(4, HomeArguments(null, intent.getBooleanExtra("START_SOS_KEY", false)))
    }
}
