package org.nordatra.analytics.domain.model

import java.io.Serializable

/**
 * Data we use to send an event.
 *
 * @property timestamp creation time of the event in milliseconds since the Unix epoch.
 */
sealed class AnalyticsEvent(
    val timestamp: Long = System.currentTimeMillis()
) : Serializable {

    /**
     * An event without any additional data.
     *
     * @property action is a value for `action` field in our analytics service.
     */
    data class Empty internal constructor(
        val action: kotlin.String,
        val addLocaleData: Boolean = true,
        val unique: Boolean = true
    ) : AnalyticsEvent()

    /**
     * An event with additional data given as a map.
     *
     * @property action is a value for `action` field in our analytics service.
     *
     * @property additionalData is a params for `additional` field in our analytics service.
     */
    data class Map internal constructor(
        val action: kotlin.String,
        val additionalData: kotlin.collections.Map<kotlin.String, Any>,
        val addLocaleData: Boolean = false,
        val unique: Boolean = false
    ) : AnalyticsEvent() {

        /**
         * The empty companion lets extension functions be called as
         * `AnalyticsEvent.Map.name(...)`. Because the constructor is internal, code outside this
         * module has to create events that way. Map and String default `addLocaleData` and
         * `unique` to false, while Empty defaults both to true.
         */
        companion object
    }

    /**
     * An event with additional data given as a string.
     *
     * @property action is a value for `action` field in our analytics service.
     *
     * @property additionalData is a params for `additional` field in our analytics service.
     */
    data class String internal constructor(
        val action: kotlin.String,
        val additionalData: kotlin.String,
        val addLocaleData: Boolean = false,
        val unique: Boolean = false
    ) : AnalyticsEvent()
}
