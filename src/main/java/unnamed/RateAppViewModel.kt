/*
 * Holds the rating card state and a thanks flag as read-only StateFlows, and logs an event when
 * created. onEvent dispatches each Rating subtype to one private handler. Low persists a rated
 * flag and logs a close. Medium navigates and sets thanks. High only toggles the button.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RateAppViewModel(
    private val navigator: RateAppNavigator,
    private val analytics: AnalyticsLogger,
    private val preferences: SharedPreferences,
    resourcesProvider: ResourcesProvider
) : ViewModel() {

    private val ratingState = MutableStateFlow(
        AppRatingRateState(
            title = resourcesProvider.getString(RateAppStrings.firstTitle),
            subtitle = resourcesProvider.getString(RateAppStrings.secondTitle)
        )
    )
    val ratingStateFlow: StateFlow<AppRatingRateState> = ratingState.asStateFlow()

    private fun saveRatedAndClose(rateAppValue: Int) {
        // apply() writes the flag asynchronously. The close event records the rating value passed
        // in.
        preferences.edit().putBoolean(APP_WAS_RATED_KEY, true).apply()
        analytics.trackRating(RATE_APP_CLOSE_EVENT_ID, rateAppValue)
    }

    private fun sendRating(rateAppValue: Int) {
        // Ratings below 4 open feedback and 4 or more open the store; for example, 3 gives
        // feedback and 5 gives the store. Both paths then log the send and raise thanks.
        if (rateAppValue < 4) {
            navigator.openFeedback(rateAppValue)
        } else {
            navigator.openStore()
        }
        analytics.trackRating(RATE_APP_SEND_EVENT_ID, rateAppValue)

        thanksState.value = true
    }

    private fun updateRating(rateAppValue: Int) {
        // copy keeps the title and subtitle. A rating of 0 disables the button and any positive
        // value enables it.
        ratingState.value = ratingStateFlow.value.copy(isButtonEnabled = rateAppValue > 0)
    }

    fun onEvent(event: Rating) {
        when (event) {
            is Rating.Low -> saveRatedAndClose(event.rating)
            is Rating.Medium -> sendRating(event.rating)
            is Rating.High -> updateRating(event.rating)
        }
    }

    /**
     * Declared after the methods, but initialized in declaration order during construction, so it
     * exists before any onEvent call reaches sendRating.
     */
    private val thanksState = MutableStateFlow(false)
    val thanksStateFlow: StateFlow<Boolean> = thanksState.asStateFlow()

    init {
        analytics.trackEvent(RATE_APP_EVENT_ID)
    }

    private companion object {
        private const val RATE_APP_EVENT_ID = "rate_app"
        private const val RATE_APP_CLOSE_EVENT_ID = "rate_app_close"
        private const val RATE_APP_SEND_EVENT_ID = "rate_app_send"
        private const val APP_WAS_RATED_KEY = "app_was_rated"
    }
}
