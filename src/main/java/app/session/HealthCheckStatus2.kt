/*
 * A sealed hierarchy, so a when over a HealthCheckStatus2 can be exhaustive: two data objects
 * carry no values, and three data classes carry the numbers behind their outcome. Only the data
 * classes are marked @Serializable; the base and the objects are not.
 */
package app.session

import kotlinx.serialization.Serializable

/**
 * Outcome of the session's health check, in the cases of the geo log's HealthCheckStatus.
 */
sealed class HealthCheckStatus2 {

    /**
     * Carries no data; as a data object it has a single instance and prints as its name.
     */
    data object CheckDisabled : HealthCheckStatus2()

    data object NoPreviousLocation : HealthCheckStatus2()

    /**
     * One flag per sensor kind; the flags are independent, so any mix of them can be reported.
     */
    @Serializable
    data class SensorDisabled(
        val isAccelerometerEnabled: Boolean,
        val isGyroscopeEnabled: Boolean,
        val isMagneticEnabled: Boolean
    ) : HealthCheckStatus2()

    /**
     * Holds previous and current sample counts per sensor next to the minSize they are measured
     * against; this class makes no comparison itself.
     */
    @Serializable
    data class NoEnoughSensors(
        val previousAccelerometerSize: Int,
        val previousGyroscopeSize: Int,
        val previousMagneticSize: Int,
        val currentAccelerometerSize: Int,
        val currentGyroscopeSize: Int,
        val currentMagneticSize: Int,
        val minSize: Int
    ) : HealthCheckStatus2()

    /**
     * Records the inputs of one confidence result: per-source values with their weights, sensor
     * counts before and now, and per-axis static and dynamic readings. Nothing here computes
     * confidence, startMonitoringConfidence or isStartMonitoring; they are only stored.
     */
    @Serializable
    data class ConfidenceCheck(
        val sensorCount: Int,
        val reasons: List<ReasonCode>,
        val trigger: Int,
        val triggerWeight: Float,
        val sleeping: Int,
        val sleepingWeight: Float,
        val wifi: Int,
        val wifiWeight: Int,
        val previousGyroscope: Int,
        val currentGyroscope: Int,
        val previousAccelerometer: Int,
        val currentAccelerometer: Int,
        val previousMagnetic: Int,
        val currentMagnetic: Int,
        val sensorsWeight: Float,
        val staticGyroscopeX: Float,
        val staticGyroscopeY: Float,
        val staticGyroscopeZ: Float,
        val dynamicGyroscopeX: Float,
        val dynamicGyroscopeY: Float,
        val dynamicGyroscopeZ: Float,
        val dynamicGyroscopeXFromPrevious: Float,
        val dynamicGyroscopeYFromPrevious: Float,
        val dynamicGyroscopeZFromPrevious: Float,
        val dynamicAccelerometerX: Float,
        val dynamicAccelerometerY: Float,
        val dynamicAccelerometerZ: Float,
        val dynamicAccelerometerXFromPrevious: Float,
        val dynamicAccelerometerYFromPrevious: Float,
        val dynamicAccelerometerZFromPrevious: Float,
        val dynamicMagneticX: Float,
        val dynamicMagneticY: Float,
        val dynamicMagneticZ: Float,
        val dynamicMagneticXFromPrevious: Float,
        val dynamicMagneticYFromPrevious: Float,
        val dynamicMagneticZFromPrevious: Float,
        val confidence: Int,
        val startMonitoringConfidence: Int,
        val isStartMonitoring: Boolean
    ) : HealthCheckStatus2() {

        // kotlinx.serialization writes enum constants by name, so renaming one changes serialized
        // ConfidenceCheck data; reasons is a list, so several codes may appear together in order.
        enum class ReasonCode {
            GYROSCOPE_WAS_CHANGED_FROM_PREVIOUS,
            CURRENT_GYROSCOPE_IS_CHANGED,
            ACCELEROMETER_WAS_CHANGED_FROM_PREVIOUS,
            CURRENT_ACCELEROMETER_IS_CHANGED,
            MAGNETOMETER_WAS_CHANGED_FROM_PREVIOUS,
            CURRENT_MAGNETOMETER_IS_CHANGED,
            WIFI_IS_SAME_TO_PREVIOUS,
            REASON_IS_TIMER
        }
    }
}
