package app.session

/**
 * Holds the settings for every trigger. Because this is a data class, two configurations are equal
 * only when every field matches, and copy() can change single fields while keeping the rest.
 */
data class TriggerConfiguration(
    val isActivityEnable: Boolean,
    val activities: Set<ActivityType>,
    val activityMaxWait: Long,
    val activityEventMaxWait: Long,
    val activityEventInterval: Long,
    val isActivityEventEnable: Boolean,
    val activityEventActivitiesCheck: Set<ActivityType>,
    val activityEventLimitValue: Int,
    val isPassiveEnable: Boolean,
    val passiveMinTime: Long,
    val passiveMinDistance: Float,
    val passiveMaxWait: Long,
    val isPassiveFusedEnable: Boolean,
    val passiveFusedPriority: LocationPriority,
    val passiveFusedInterval: Long,
    val passiveFusedMaxUpdateDelay: Long,
    val passiveFusedMinUpdateInterval: Long,
    val passiveFusedMinUpdateDistance: Float,
    val passiveFusedWaitForAccurateLocation: Boolean,
    val passiveFusedMaxUpdateAge: Long,
    val passiveFusedMaxWait: Long,
    val isRingModeEnable: Boolean,
    val sleepEventMaxWait: Long,
    val isStationEnable: Boolean,
    val stationLowRadius: Float,
    val stationHighRadius: Float,
    val stationMaxWait: Long,
    val isTimerEnable: Boolean,
    val timerDelay: Long,
    val isUndefinedEnabled: Boolean
)
