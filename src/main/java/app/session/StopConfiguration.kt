package app.session

/**
 * Immutable; equality compares all eight fields, so use copy() to change one.
 */
data class StopConfiguration(
    val locationCountDontStopCriteria: Int,
    val filterLocationCountTime: Long,
    val filterLocationSize: Int,
    val distanceStopCriteria: Int,
    val accuracyDontStopCriteria: Int,
    val timeoutCriteria: Long,
    val isByTimeoutEnabled: Boolean,
    val isByLocationEnabled: Boolean
)
