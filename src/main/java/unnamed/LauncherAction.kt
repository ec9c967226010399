package unnamed

import android.content.Intent
import android.view.View

/** What the launcher activity reports to its view model. */
sealed class LauncherAction {

    /** The activity was created; isFresh is false when it is restored from saved state. */
    data class Start(val intent: Intent, val isFresh: Boolean) : LauncherAction()

    /** A new intent reached the running launcher (onNewIntent). */
    data class NewIntent(val intent: Intent) : LauncherAction()

    /** The splash finished; pingo is its mascot view, shared with the next screen. */
    data class SplashCompleted(val pingo: View) : LauncherAction()
}
