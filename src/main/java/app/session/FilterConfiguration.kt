package app.session

/**
 * When a live location is worth sending: unsent count, distance, accuracy and bearing change
 * criteria.
 */
data class FilterConfiguration(
    val isEnabledValue: Boolean,
    val countNotSentLocationSendCriteriaValue: Int,
    val distanceSendCriteriaValue: Int,
    val accuracySendCriteriaValue: Float,
    val bearingChangeSendCriteriaValue: Float,
    val bearingChangeSpeedSendCriteriaValue: Float
)
