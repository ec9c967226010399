package unnamed

import org.nordatra.analytics.domain.model.AnalyticsEvent

/** Delivers analytics events to the analytics service. */
interface AnalyticsSender {

    /** Stores the event; it goes out with the next [flush]. */
    fun track(event: AnalyticsEvent)

    /** Sends the event at once without storing it; false when that failed. */
    fun trySend(event: AnalyticsEvent): Boolean

    /** Sends the stored events (after a short delay that gathers more). */
    fun flush()
}
