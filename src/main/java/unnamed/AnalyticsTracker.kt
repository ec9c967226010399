package unnamed

import org.nordatra.analytics.domain.model.AnalyticsEvent

/** The app's analytics facade: events go to the analytics service through an [AnalyticsSender]. */
interface AnalyticsTracker {

    /** Queues the event for the next send. */
    fun track(event: AnalyticsEvent)

    /** Sends the event now, without queueing it. */
    fun send(event: AnalyticsEvent)

    fun trackEvent(
        eventName: String,
        params: Map<String, Any> = emptyMap(),
        isInternalEvent: Boolean = false,
        isHighPriority: Boolean = false,
    )

    fun logEvent(
        eventName: String,
        params: Map<String, Any> = emptyMap(),
        sendToMp: Boolean = true,
        sendToApp: Boolean = true,
    )

    fun logSimpleEvent(action: String, sendToMp: Boolean = true, sendToApp: Boolean = true)

    fun trackEventWithValue(eventName: String, value: String)
}
