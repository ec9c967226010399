/*
 * Defines a closed set of immutable event values, mostly paired Start and Stop commands, each
 * carrying the parameters that its consumer reads. The data classes supply value equality,
 * hashCode and copy over their constructor properties. The three events without parameters are
 * data objects, so each exists as one instance. Every data class overrides toString by hand, in
 * the same shape as the generated one.
 */
package app.session

import java.util.Date

/**
 * Because the class is sealed, every subclass lives in this file, so a when over TrackingEvent can
 * be exhaustive without an else branch. Adding a variant makes such expressions fail to compile
 * until they handle it.
 */
sealed class TrackingEvent {

    /**
     * The Set of activities compares by contents in equals, so two events holding the same
     * activities in any insertion order are equal.
     */
    data class StartActivity(
        val activities: Set<ActivityType2>,
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        /**
         * This is written out by hand, so a property added to the constructor must also be added
         * here or it will be left out of the string. The same holds for every toString override
         * below.
         */
        override fun toString(): String {
            return "StartActivity(activities=$activities, maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    data class StopActivity(
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StopActivity(maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    data class StartPassive(
        val minTime: Long,
        val minDistance: Float,
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StartPassive(minTime=$minTime, minDistance=$minDistance, maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    data class StopPassive(
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StopPassive(maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    /**
     * Five of these properties are Long, and all of them are positional. Named arguments at call
     * sites keep same-typed values such as interval, maxUpdateDelay and maxWait from being swapped
     * without a compile error.
     */
    data class StartPassiveFused(
        val priority: LocationPriority,
        val interval: Long,
        val maxUpdateDelay: Long,
        val minUpdateInterval: Long,
        val minUpdateDistance: Float,
        val maxUpdateAge: Long,
        val waitForAccurateLocation: Boolean,
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StartPassiveFused(priority=$priority, interval=$interval, maxUpdateDelay=$maxUpdateDelay, minUpdateInterval=$minUpdateInterval, minUpdateDistance=$minUpdateDistance, maxUpdateAge=$maxUpdateAge, waitForAccurateLocation=$waitForAccurateLocation, maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    data class StopPassiveFused(
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StopPassiveFused(maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    data class StartStation(
        val latitude: Double,
        val longitude: Double,
        val lowRadius: Float,
        val highRadius: Float,
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StartStation(latitude=$latitude, longitude=$longitude, lowRadius=$lowRadius, highRadius=$highRadius, maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    data class StopStation(
        val maxWait: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StopStation(maxWait=$maxWait, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    /**
     * This holds a java.util.Date, which is mutable. Changing it after construction changes this
     * event's equals, hashCode and toString results, and copy shares the same Date instance.
     */
    data class Steps(
        val date: Date,
        val count: Long,
        val countOfCurrentDay: Int,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "Steps(date=$date, count=$count, countOfCurrentDay=$countOfCurrentDay)"
        }
    }

    /**
     * As data objects, each has a single instance, and its toString returns only the name, such as
     * StartRingMode.
     */
    data object StartRingMode : TrackingEvent()
    data object StopRingMode : TrackingEvent()

    /**
     * Like Steps, this carries a mutable Date, so the same care about sharing it through copy
     * applies.
     */
    data class StartTimer(
        val date: Date,
        val delay: Long,
        val isWorkManagerFeatureEnabled: Boolean,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StartTimer(date=$date, delay=$delay, isWorkManagerFeatureEnabled=$isWorkManagerFeatureEnabled)"
        }
    }

    /**
     * Stops by type alone; unlike StartTimer, it carries no date, delay or flag.
     */
    data object StopTimer : TrackingEvent()

    /**
     * Unlike StartActivity, this event and the sleep events below carry no
     * isWorkManagerFeatureEnabled flag.
     */
    data class StartActivityEvent(
        val maxWait: Long,
        val activityDetectionInterval: Long
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StartActivityEvent(maxWait=$maxWait, activityDetectionInterval=$activityDetectionInterval)"
        }
    }

    data class StopActivityEvent(
        val maxWait: Long,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StopActivityEvent(maxWait=$maxWait)"
        }
    }

    /**
     * The sleep pair carries only maxWait, so two StartSleepEvent values with equal maxWait are
     * equal.
     */
    data class StartSleepEvent(
        val maxWait: Long,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StartSleepEvent(maxWait=$maxWait)"
        }
    }

    data class StopSleepEvent(
        val maxWait: Long,
    ) : TrackingEvent() {

        override fun toString(): String {
            return "StopSleepEvent(maxWait=$maxWait)"
        }
    }
}
