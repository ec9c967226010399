/*
 * Reports analytics events for connecting to a parent: code errors, the add-parent screen,
 * deeplink opening, deeplink data results and success screens. Each method builds a fixed event
 * name and parameter map. Most send them through track as an AnalyticsEvent. trackParentCodeError
 * instead passes the name and map straight to trackEvent.
 */
package unnamed

import org.nordatra.analytics.domain.model.AnalyticsEvent

class ParentAnalyticsTracker(
    private val analytics: AnalyticsTracker
) {
    /**
     * The code is reported under the key event, and is_from_deeplink is always true here.
     * trackWrongCode reports false under the same event name.
     */
    fun trackParentCodeError(code: String, reason: String) {
        analytics.trackEvent(
            "parent_code_error",
            mapOf(
                "event" to code,
                "reason" to reason,
                "is_from_deeplink" to true
            ),
            true,
            true
        )
    }

    /**
     * from is open_first for the first parent and screen_child_home otherwise. The language is
     * read at call time.
     */
    fun trackAddParentScreen(isFirstParent: Boolean) {
        analytics.track(
            AnalyticsEvent.Map(
                "screen_add_parent",
                mapOf(
                    "from" to if (isFirstParent) "open_first" else "screen_child_home",
                    "language" to LanguageProvider.currentLanguage()
                ),
                true,
                true
            )
        )
    }

    /**
     * Uses the same type, first_open and code keys as trackOpenDeeplink and
     * trackDeeplinkDataSuccess, plus the error text. isDeferred is reported as first_open.
     */
    fun trackDeeplinkDataError(isDeferred: Boolean, code: String, error: String) {
        analytics.track(
            AnalyticsEvent.Map(
                "deeplink_data_error",
                mapOf(
                    "type" to "connect_to_parent",
                    "first_open" to isDeferred,
                    "pingo_code" to code,
                    "error" to error
                ),
                true,
                true
            )
        )
    }

    /**
     * Sent when a deeplink is opened; isDeferred is reported as first_open.
     */
    fun trackOpenDeeplink(isDeferred: Boolean, code: String) {
        analytics.track(
            AnalyticsEvent.Map(
                "open_deeplink",
                mapOf(
                    "type" to "connect_to_parent",
                    "first_open" to isDeferred,
                    "pingo_code" to code
                ),
                true,
                true
            )
        )
    }

    /**
     * Uses the same from value as the first-parent case of trackAddParentScreen.
     */
    fun trackFirstSuccessClicked() {
        analytics.track(
            AnalyticsEvent.Map(
                "screen_first_success_clicked",
                mapOf("from" to "open_first"),
                true,
                true
            )
        )
    }

    /**
     * Sent when the first-success screen is shown, with the same from value as
     * trackFirstSuccessClicked.
     */
    fun trackFirstSuccess() {
        analytics.track(
            AnalyticsEvent.Map("screen_first_success",
                mapOf("from" to "open_first"),
                true,
                true
            )
        )
    }

    /**
     * An event with no parameters, sent when the success screen reached by deeplink is closed.
     */
    fun trackDeeplinkSuccessClose() {
        analytics.track(
            AnalyticsEvent.Empty("screen_parent_by_deeplink_success_close", true, true)
        )
    }

    /**
     * An event with no parameters, sent when that success screen is shown.
     */
    fun trackDeeplinkSuccess() {
        analytics.track(
            AnalyticsEvent.Empty("screen_parent_by_deeplink_success", true, true)
        )
    }

    /**
     * Sends the same parameters as trackOpenDeeplink under the data-success event name.
     */
    fun trackDeeplinkDataSuccess(isDeferred: Boolean, code: String) {
        analytics.track(
            AnalyticsEvent.Map(
                "deeplink_data_success",
                mapOf(
                    "type" to "connect_to_parent",
                    "first_open" to isDeferred,
                    "pingo_code" to code
                ),
                true,
                true
            )
        )
    }

    /**
     * Same event name as trackParentCodeError, but with the fixed reason wrong_code, a
     * caller-given from value and is_from_deeplink set to false.
     */
    fun trackWrongCode(code: String, from: String) {
        analytics.track(
            AnalyticsEvent.Map(
                "parent_code_error",
                mapOf(
                    "event" to code,
                    "from" to from,
                    "reason" to "wrong_code",
                    "is_from_deeplink" to false
                )
            )
        )
    }
}
