/*
 * Sends one analytics event per parent-list state, each with an empty parameter map. The typealias
 * lets the list screen use this same class as its router.
 */
package unnamed

/** Analytics of the parent list: shown, and which state the child met there. */
class ParentListAnalytics(private val analytics: AnalyticsTracker) {
    fun trackShown() = analytics.trackEvent("parent_list_shown", emptyMap())
    fun onError() = analytics.trackEvent("parent_list_error", emptyMap())
    fun onPhoneOff() = analytics.trackEvent("parent_list_phone_off", emptyMap())
    fun onRetry() = analytics.trackEvent("parent_list_retry", emptyMap())
}

/** The list screen reports its states under this name. */
typealias ParentListRouter = ParentListAnalytics
