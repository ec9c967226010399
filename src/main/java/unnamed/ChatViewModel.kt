/*
 * Maps each screen action to an effect: the primary action opens a store page through a view
 * intent started from the dependency's context, and the other two finish the activity the
 * navigator holder holds.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

/**
 * The no-Google-services notice: its main button opens Google Play services in the store, the
 * other button and back close the app's screen, which can't go on without them.
 */
class ChatViewModel(private val dependency: Dependency) : ViewModel() {

    fun send(action: ScreenAction) {
        when (action) {
            // NEW_TASK is set because the intent is started from the dependency's context rather
            // than from an activity.
            ScreenAction.Primary -> dependency.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // When the holder's value is null, nothing happens and the screen stays open.
            ScreenAction.Secondary, ScreenAction.Back -> dependency.navigatorHolder.value?.withActivity { it.finish() }
        }
    }
}
