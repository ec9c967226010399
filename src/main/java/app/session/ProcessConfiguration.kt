package app.session

/**
 * Delays of the SDK's process: killing the idle process, stopping the session service and
 * showing the worker's notification, in milliseconds.
 */
data class ProcessConfiguration(
    val killProcessDelayValue: Long,
    val stopServiceDelayValue: Long,
    val workerNotificationDelayValue: Long
)
