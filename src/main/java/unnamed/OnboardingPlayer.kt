/*
 * Opens the video URL from a string resource in WebFullActivity; FLAG_ACTIVITY_NEW_TASK lets a
 * context that is not an Activity start it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import org.nordatra.app.presentation.screens.web.WebFullActivity

/** Plays the onboarding video again: opens it full screen. */
class OnboardingPlayer(private val context: Context) {
    fun start() {
        context.startActivity(
            WebFullActivity.intent(context, context.getString(R.string.settings_video_url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
