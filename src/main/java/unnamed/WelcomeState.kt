/*
 * Model types of the welcome screen: a parcelable state whose display values are computed getters,
 * the events the screen sends, the actions it asks for, a stored started mark, and resource ids
 * for texts and mascot.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.nordatra.app.R

/**
 * The welcome screen of the Compose first session: the mascot (the build's image) says the title
 * with the caption highlighted; the button is enabled once the consent box is ticked.
 */
@Parcelize
data class WelcomeState(
    val caption: String,
    val title: String,
    val buttonType: Int,
    val isChecked: Boolean = false,
) : Parcelable {
    val avatarRes: Int get() = buttonType
    /**
     * text is the title, a space, then the caption. HighlightedText bolds the caption unless the
     * same words already occur in the title, where the first match wins: title "Meet Max" with
     * caption "Max" bolds the title's Max.
     */
    val text: String get() = "$title $caption"
    val highlightedText: String get() = caption
    val isButtonEnabled: Boolean get() = isChecked
}

sealed interface WelcomeEvent {
    object StartClick : WelcomeEvent
    data class CheckChanged(val isChecked: Boolean) : WelcomeEvent
    object PrimaryStoreClick : WelcomeEvent
    object SecondaryStoreClick : WelcomeEvent
    object ActionHandled : WelcomeEvent
}

/** Proceed leads to the next screen; the store actions open the privacy policy and the terms. */
sealed interface WelcomeAction {
    object Proceed : WelcomeAction
    data class OpenPrimaryStore(val link: String) : WelcomeAction
    data class OpenSecondaryStore(val link: String) : WelcomeAction
}

/** The welcome screen's "started" mark, which the first session's flow store reads. */
class WelcomeStateManager(context: android.content.Context) {
    /**
     * Private file first_session; welcome_started reads false until markStarted writes true.
     */
    private val preferences = context.getSharedPreferences("first_session", android.content.Context.MODE_PRIVATE)

    val isStarted: Boolean get() = preferences.getBoolean("welcome_started", false)

    suspend fun markStarted() {
        preferences.edit().putBoolean("welcome_started", true).apply()
    }
}

object WelcomeTexts {
    val caption = R.string.welcome_caption
    val title = R.string.welcome_title
}

object WelcomeImages {
    val regular = R.drawable.ui2_mascot
    val alternative = R.drawable.ui2_mascot
}
