/*
 * Holds read-only trigger settings grouped by kind: activity, activity events, passive location,
 * fused passive location, ring mode, sleep events, station radii, timer and undefined. Most groups
 * pair an enable flag with their wait, interval, distance, limit or priority values, while sleep
 * events carry only a maximum wait.
 */
package app.session

/**
 * As a data class it compares by value, and copy can change single fields while keeping the
 * others.
 */
data class TriggerConfiguration(
    val isActivityEnabled: Boolean,
    val activities: Set<ActivityType>,
    val activityMaxWait: Long,
    val activityMinTime: Long,
    val activityEventInterval: Long,
    val isActivityEventEnabled: Boolean,
    val activityEventActivities: Set<ActivityType>,
    val activityEventLimit: Int,
    val isPassiveEnabled: Boolean,
    val passiveMinTime: Long,
    val passiveMinDistance: Float,
    val passiveMaxWait: Long,
    val isPassiveFusedEnabled: Boolean,
    val passiveFusedPriority: LocationPriority,
    val passiveFusedInterval: Long,
    val passiveFusedMaxUpdateDelay: Long,
    val passiveFusedMinUpdateInterval: Long,
    val passiveFusedMinUpdateDistance: Float,
    val isPassiveFusedAccuracyEnabled: Boolean,
    val passiveFusedMaxUpdateAge: Long,
    val passiveFusedMaxWait: Long,
    val isRingModeEnabled: Boolean,
    val sleepEventMaxWait: Long,
    val isStationEnabled: Boolean,
    val stationLowRadius: Float,
    val stationHighRadius: Float,
    val stationMaxWait: Long,
    val isTimerEnabled: Boolean,
    val timerDelay: Long,
    val isUndefinedEnabled: Boolean
)
