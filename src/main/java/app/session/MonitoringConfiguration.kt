/*
 * Holds the settings of one monitoring session as a single immutable value. Each data source
 * (accelerometer, gyroscope, location, battery, ring mode, Wi-Fi and others) has an enable flag
 * and, where it applies, a sampling period, size limit or timing value. As a data class it gets
 * equality and copy, so changing one setting means copying into a new instance.
 */
package app.session

/**
 * No constructor check ties fields together: mainCoordinateSource need not be in
 * coordinateSources, and periods or sizes may be zero or negative, so callers validate before use.
 */
data class MonitoringConfiguration(
    val restartDelay: Long,
    val isAccelerometerEnabled: Boolean,
    val accelerometerSamplingPeriodUs: Int,
    val accelerometerMaxSize: Int,
    val isActivityEnabled: Boolean,
    val activityActualPeriod: Long,
    val isBatteryEnabled: Boolean,
    val coordinatePriority: LocationPriority2,
    val coordinateInterval: Long,
    val coordinateMaxWaitTime: Long,
    val coordinateFastestInterval: Long,
    val coordinateSmallestDisplacement: Float,
    val coordinateSources: Set<LocationProvider>,
    val mainCoordinateSource: LocationProvider,
    val waitCoordinateFromMainSource: Long,
    val isGpsEnabled: Boolean,
    val gpsMaxSize: Int,
    val isGyroscopeEnabled: Boolean,
    val gyroscopeSamplingPeriodUs: Int,
    val gyroscopeMaxSize: Int,
    val isLbsEnabled: Boolean,
    val isLightEnabled: Boolean,
    val lightSamplingPeriodUs: Int,
    val isMagneticEnabled: Boolean,
    val magneticSamplingPeriodUs: Int,
    val magneticMaxSize: Int,
    val isNetworkCoordinateEnabled: Boolean,
    val networkCoordinateMinTime: Long,
    val networkCoordinateMinDistance: Float,
    val isPressureEnabled: Boolean,
    val pressureSamplingPeriodUs: Int,
    val isProximityEnabled: Boolean,
    val proximitySamplingPeriodUs: Int,
    val isRingModeEnabled: Boolean,
    val isStepsEnabled: Boolean,
    val stepCounterSamplingPeriodUs: Int,
    val stepCounterLimit: Long,
    val isStepDetectorEnabled: Boolean,
    val isTemperatureEnabled: Boolean,
    val temperatureSamplingPeriodUs: Int,
    val isWifiEnabled: Boolean
)
