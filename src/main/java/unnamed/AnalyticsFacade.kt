package unnamed

/**
 * Events of the first-session screens (policy, age, done, welcome) and of the listening-stop
 * sheet, under the names their callers use.
 */
class AnalyticsFacade(private val analytics: AnalyticsTracker) {

    private fun track(name: String, params: Map<String, Any> = emptyMap()) =
        analytics.trackEvent("first_session_$name", params)

    // policy (and the welcome screen's shown)
    fun trackScreenShown() = track("policy_shown")
    fun trackAcceptClick() = track("policy_accept")
    fun trackContinueClick() = track("policy_continue")
    fun trackPolicyClick() = track("policy_privacy_link")
    fun trackTermsClick() = track("policy_terms_link")

    // welcome (the Compose route's consent screen)
    fun trackStartClick() = track("welcome_start")
    fun trackPrimaryStoreClick() = track("welcome_privacy_link")
    fun trackSecondaryStoreClick() = track("welcome_terms_link")

    // age
    fun trackShown() = track("age_shown")
    fun trackShownWithDateOfBirth() = track("age_shown_with_date_of_birth")
    fun trackDatePickerOpened() = track("age_date_picker")
    fun trackBirthDateSubmitted(date: String, source: String) =
        track("birth_date_submitted", mapOf("date" to date, "source" to source))
    fun trackAgeSubmitted(age: Int) = track("age_submitted", mapOf("age" to age))

    // done
    fun trackScreenOpened() = track("done_shown")
    fun trackScreenClosed() = track("done_closed")

    // stopping the live listening (StopNavigator)
    fun trackStopOpened() = analytics.trackEvent("listening_stop_opened")
}

/** The policy screen's events are the first-session facade's. */
typealias PolicyAnalytics = AnalyticsFacade
