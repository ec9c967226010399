/*
 * Receives each LauncherAction through the function that actionHandler returns and routes it.
 * Start stores the intent and then either opens onboarding or moves on. NewIntent only replaces
 * the stored intent, and SplashCompleted moves on. Moving on reads the stored intent for the SOS
 * flag and the push id, then picks the next screen by whether a cached user exists. All of this
 * work runs in viewModelScope, so it stops when the view model is cleared.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.nordatra.analytics.domain.model.AnalyticsEvent

/**
 * Decides what the launcher shows. A fresh first launch, or a device with no signed-in child,
 * starts with the splash (screen 73); when the splash completes, a signed-in child goes to the
 * home screen (4) and anyone else to the first-session hello screen (74), signing up meanwhile. A launcher opened from
 * a push reports "push_open" with the push's message id.
 */
class LauncherViewModel(
    private val navigatorHolder: ObservableState,
    private val authenticationRepository: AuthenticationRepository,
    private val authenticationInteractor: AuthenticationInteractor,
    private val preferencesStore: PreferencesStore,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /** The intent the launcher was started (or last re-started) with. */
    private var launchIntent: Intent? = null

    /**
     * Hands out a reference to handleAction, so the activity can report actions without reaching
     * any other member of this class.
     */
    fun actionHandler(): (LauncherAction) -> Unit = ::handleAction

    private fun handleAction(action: LauncherAction) {
        when (action) {
            is LauncherAction.Start -> {
                launchIntent = action.intent
                // This runs in a coroutine because shouldShowOnboarding suspends while it reads
                // the cached user.
                viewModelScope.launch {
                    if (shouldShowOnboarding(action.isFresh)) {
                        openOnboarding()
                    } else {
                        proceedToNextScreen()
                    }
                }
            }
            is LauncherAction.NewIntent -> launchIntent = action.intent
            is LauncherAction.SplashCompleted -> viewModelScope.launch { proceedToNextScreen() }
        }
    }

    private suspend fun hasUser(): Boolean = authenticationRepository.cachedUser() != null

    /**
     * && binds tighter than ||: with no user the onboarding always shows, otherwise only on a
     * fresh start of the first launch.
     */
    private suspend fun shouldShowOnboarding(isFresh: Boolean): Boolean =
        preferencesStore.isFirstLaunch() && isFresh || !hasUser()

    private fun openOnboarding() {
        navigatorHolder.value?.openScreen(73, ScreenArguments())
    }

    private suspend fun proceedToNextScreen() {
        var intent = launchIntent
        var isStartSos = false
        if (intent != null) {
            // START_SOS_KEY goes into the home screen's arguments, and a missing extra counts as
            // false.
            isStartSos = intent.getBooleanExtra("START_SOS_KEY", false)
            intent.getStringExtra("google.message_id")?.let { messageId ->
                analytics.track(AnalyticsEvent.String("push_open", messageId, true, false))
            }
        }
        // A launch from recents carries the old intent again; only its push data was still read.
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            // Clearing the stored intent as well keeps a later SplashCompleted from reading the
            // stale SOS flag or tracking push_open a second time.
            intent = null
            launchIntent = null
        }

        // With no navigator attached, nothing opens, and on a device without a user, register is
        // not called either.
        val navigator = navigatorHolder.value ?: return
        if (hasUser()) {
            navigator.openScreen(4, HomeArguments(null, isStartSos))
        } else {
            navigator.openScreen(74, ScreenArguments())
            // a new install gets its user from the backend while its first session shows
            authenticationInteractor.register()
        }
    }
}
