/*
 * Immutable settings for confidence checks: an on/off flag, integer weights, float sensor
 * difference thresholds, a long sensor observation time, and sleeping and start-monitoring values;
 * as a data class it gets value equality and copy.
 */
package app.session

data class ConfidenceConfiguration(
    val isCheckEnabledFlag: Boolean,
    val sensorsWeight: Int,
    val reasonWeightLevel: Int,
    val sleepingWeight: Int,
    val wifiWeight: Int,
    val staticGyroscope: Float,
    val gyroscopeDifferenceFromPreviousLevel: Float,
    val gyroscopeCurrentDifferenceLevel: Float,
    val accelerometerDifferenceFromPreviousLevel: Float,
    val accelerometerCurrentDifferenceLevel: Float,
    val magneticDifferenceFromPreviousLevel: Float,
    val magneticCurrentDifferenceLevel: Float,
    val observeSensorTimeLevel: Long,
    val minSizeLevel: Int,
    val sleepingConfidence: Int,
    val sleepingTrueDateDelta: Long,
    val startMonitoringConfidence: Int
)
