package unnamed

import org.nordatra.analytics.domain.model.AnalyticsEvent

/**
 * The [AnalyticsTracker] over an [AnalyticsSender]: named events become [AnalyticsEvent]s (with
 * their params as a map), high-priority ones are flushed at once.
 */
class AnalyticsTrackerImpl(private val sender: AnalyticsSender) : AnalyticsTracker {

    override fun track(event: AnalyticsEvent) = sender.track(event)

    override fun send(event: AnalyticsEvent) {
        // an event that can't go out now is kept for the next flush
        if (!sender.trySend(event)) sender.track(event)
    }

    override fun trackEvent(
        eventName: String,
        params: Map<String, Any>,
        isInternalEvent: Boolean,
        isHighPriority: Boolean,
    ) {
        sender.track(toEvent(eventName, params))
        if (isHighPriority) sender.flush()
    }

    override fun logEvent(eventName: String, params: Map<String, Any>, sendToMp: Boolean, sendToApp: Boolean) {
        if (sendToApp) sender.track(toEvent(eventName, params))
    }

    override fun logSimpleEvent(action: String, sendToMp: Boolean, sendToApp: Boolean) {
        if (sendToApp) sender.track(AnalyticsEvent.Empty(action))
    }

    override fun trackEventWithValue(eventName: String, value: String) {
        sender.track(AnalyticsEvent.String(eventName, value))
    }

    private fun toEvent(eventName: String, params: Map<String, Any>): AnalyticsEvent =
        if (params.isEmpty()) AnalyticsEvent.Empty(eventName) else AnalyticsEvent.Map(eventName, params)
}
