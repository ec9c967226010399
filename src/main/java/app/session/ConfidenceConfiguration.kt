package app.session

/**
 * Weights, sensor difference thresholds and timings for the confidence check; as a data class,
 * equality and copy() cover every field.
 */
data class ConfidenceConfiguration(
    val isCheckEnabled: Boolean,
    val sensorsWeight: Int,
    val reasonWeight: Int,
    val sleepingWeight: Int,
    val wifiWeight: Int,
    val staticGyroscope: Float,
    val gyroscopeDifferenceFromPrevious: Float,
    val gyroscopeCurrentDifference: Float,
    val accelerometerDifferenceFromPrevious: Float,
    val accelerometerCurrentDifference: Float,
    val magneticDifferenceFromPrevious: Float,
    val magneticCurrentDifference: Float,
    val observeSensorTime: Long,
    val minSize: Int,
    val sleepingConfidence: Int,
    val sleepingTrueDateDelta: Long,
    val startMonitoringConfidence: Int
)
