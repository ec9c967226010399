package unnamed

import org.nordatra.analytics.data.bd.AnalyticsEventDpo

/** The analytics events stored until they are sent. */
interface AnalyticsStorage {
    fun get(): List<AnalyticsEventDpo>
    fun add(event: AnalyticsEventDpo)
    fun remove(events: List<AnalyticsEventDpo>)
}
