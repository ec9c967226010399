package app.session

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import unnamed.getIntSet
import unnamed.persist
import unnamed.putIntSet
import java.util.SortedSet
import java.util.concurrent.TimeUnit

/**
 * A helper class to manage app [SharedPreferences].
 *
 */
class GeoProducerPreferences(private val context: Context) {

    /**
     * The preferences file is opened on the first use of sharedPreferences, not when this class is
     * constructed. The !! turns a null result from getSharedPreferences into an immediate
     * NullPointerException.
     */
    private val prefsLazy = lazy { context.getSharedPreferences("GeoProducerPreferences", Context.MODE_PRIVATE)!! }

    val sharedPreferences: SharedPreferences
        get() {
            // Kotlin's lazy is synchronized by default, so concurrent first calls still open the
            // file once and every later access returns that same instance.
            return prefsLazy.value
        }

    //---------------------------------------- Monitoring Configuration ----------------------------------------//

    /**
     * Save the tracker settings.
     *
     * @param configuration The monitoring configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveTrackerSettings(configuration: MonitoringConfiguration) {
        // Enum fields are stored by ordinal and read back with entries[index]. Reordering or
        // removing entries of LocationPriority2 or LocationProvider therefore changes the meaning
        // of saved values, and a stored index past the end throws on load. Each key must be read
        // with the same getter type it is written with here (M01 as Long, M02 as Int), or
        // SharedPreferences throws ClassCastException. Keys that are absent load as defaults, e.g.
        // restartDelay 5 s = 5000 ms and sampling periods 100 ms = 100000 µs.
        sharedPreferences.edit()
            .putLong(KEY_M01, configuration.restartDelay) // Restart delay parameter
            .putBoolean(KEY_M18, configuration.isAccelerometerEnabled) // Accelerometer sensor enabled parameter
            .putInt(KEY_M02, configuration.accelerometerSamplingPeriodUs) // Accelerometer updates frequency parameter
            .putInt(KEY_M36, configuration.accelerometerMaxSize) // Maximum accelerometer count of retrieved events parameter
            .putBoolean(KEY_M19, configuration.isActivityEnabled) // Activity recognition enabled parameter
            .putLong(KEY_M33, configuration.activityActualPeriod) // Minimal activity recognition interval parameter
            .putBoolean(KEY_M20, configuration.isRingModeEnabled) // Ring mode enabled parameter
            .putInt(KEY_M13, configuration.coordinatePriority.ordinal) // GPS location update priority parameter
            .putLong(KEY_M14, configuration.coordinateInterval) // Maximum time between GPS location fixes parameter
            .putLong(KEY_M15, configuration.coordinateMaxWaitTime) // Maximum wait time for location updates parameter
            .putLong(KEY_M16, configuration.coordinateFastestInterval) // Fastest rate for location updates parameter
            .putFloat(KEY_M17, configuration.coordinateSmallestDisplacement) // Minimal GPS location update distance parameter
            .putInt(KEY_M32, configuration.mainCoordinateSource.ordinal) // Used coordinate provider parameter
            .putIntSet(KEY_M34, configuration.coordinateSources.map { it.ordinal }) // Used coordinate providers parameter
            .putLong(KEY_M35, configuration.waitCoordinateFromMainSource) // Wait location from the main coordinate source delay parameter
            .putBoolean(KEY_M21, configuration.isGpsEnabled) // GPS sensor enabled parameter
            .putInt(KEY_M39, configuration.gpsMaxSize) // Maximum GPS count of retrieved events parameter
            .putBoolean(KEY_M22, configuration.isGyroscopeEnabled) // Gyroscope sensor enabled parameter
            .putInt(KEY_M03, configuration.gyroscopeSamplingPeriodUs) // Gyroscope updates frequency parameter
            .putInt(KEY_M37, configuration.gyroscopeMaxSize) // Maximum gyroscope count of retrieved events parameter
            .putBoolean(KEY_M23, configuration.isLbsEnabled) // Cellular approximate location sensor enabled parameter
            .putBoolean(KEY_M24, configuration.isLightEnabled) // Light sensor enabled parameter
            .putInt(KEY_M04, configuration.lightSamplingPeriodUs) // Light sensor updates frequency parameter
            .putBoolean(KEY_M25, configuration.isMagneticEnabled) // Magnetic sensor enabled parameter
            .putInt(KEY_M05, configuration.magneticSamplingPeriodUs) // Magnetic sensor updates frequency parameter
            .putInt(KEY_M38, configuration.magneticMaxSize) // Maximum magnetic count of retrieved events parameter
            .putBoolean(KEY_M40, configuration.isNetworkCoordinateEnabled) // Network coordinate monitoring enabled parameter
            .putLong(KEY_M41, configuration.networkCoordinateMinTime) // Minimal Network coordinates update time interval parameter
            .putFloat(KEY_M42, configuration.networkCoordinateMinDistance) // Minimal Network coordinates update distance parameter
            .putBoolean(KEY_M26, configuration.isPressureEnabled) // Pressure sensor enabled parameter
            .putInt(KEY_M06, configuration.pressureSamplingPeriodUs) // Pressure sensor updates frequency parameter
            .putBoolean(KEY_M27, configuration.isProximityEnabled) // Proximity sensor enabled parameter
            .putInt(KEY_M07, configuration.proximitySamplingPeriodUs) // Proximity sensor updates frequency parameter
            .putBoolean(KEY_M43, configuration.isBatteryEnabled) // Barometer sensor enabled parameter
            .putBoolean(KEY_M28, configuration.isStepsEnabled) // Steps sensor enabled parameter
            .putInt(KEY_M08, configuration.stepCounterSamplingPeriodUs) // Steps sensor updates frequency parameter
            .putLong(KEY_M09, configuration.stepCounterLimit) // Step counter limit parameter
            .putBoolean(KEY_M10, configuration.isStepDetectorEnabled) // Step detector enabled parameter
            .putBoolean(KEY_M29, configuration.isTemperatureEnabled) // Temperature sensor enabled parameter
            .putInt(KEY_M11, configuration.temperatureSamplingPeriodUs) // Temperature sensor updates frequency parameter
            .putBoolean(KEY_M30, configuration.isWifiEnabled) // Wifi enabled parameter
            .persist()
    }

    /**
     * Load monitoring configuration from [SharedPreferences].
     */
    fun loadTrackerSettings() = MonitoringConfiguration(
        restartDelay = sharedPreferences.getLong(KEY_M01, TimeUnit.SECONDS.toMillis(5)),
        isAccelerometerEnabled = sharedPreferences.getBoolean(KEY_M18, true),
        accelerometerSamplingPeriodUs = sharedPreferences.getInt(KEY_M02, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        accelerometerMaxSize = sharedPreferences.getInt(KEY_M36, 100),
        isActivityEnabled = sharedPreferences.getBoolean(KEY_M19, true),
        activityActualPeriod = sharedPreferences.getLong(KEY_M33, TimeUnit.MINUTES.toMillis(5)),
        isRingModeEnabled = sharedPreferences.getBoolean(KEY_M20, true),
        coordinatePriority = LocationPriority2.entries[sharedPreferences.getInt(KEY_M13, LocationPriority2.HIGH_ACCURACY.ordinal)],
        coordinateInterval = sharedPreferences.getLong(KEY_M14, TimeUnit.SECONDS.toMillis(5)),
        coordinateMaxWaitTime = sharedPreferences.getLong(KEY_M15, TimeUnit.SECONDS.toMillis(1)),
        coordinateFastestInterval = sharedPreferences.getLong(KEY_M16, TimeUnit.MILLISECONDS.toMillis(2500)),
        coordinateSmallestDisplacement = sharedPreferences.getFloat(KEY_M17, 1.0f),
        coordinateSources = sharedPreferences.getIntSet(KEY_M34, listOf(LocationProvider.FUSED_PROVIDER.ordinal)).map { LocationProvider.entries[it] }.toSet(),
        mainCoordinateSource = LocationProvider.entries[sharedPreferences.getInt(KEY_M32, LocationProvider.FUSED_PROVIDER.ordinal)],
        waitCoordinateFromMainSource = sharedPreferences.getLong(KEY_M35, TimeUnit.SECONDS.toMillis(5)),
        isGpsEnabled = sharedPreferences.getBoolean(KEY_M21, true),
        gpsMaxSize = sharedPreferences.getInt(KEY_M39, 5),
        isGyroscopeEnabled = sharedPreferences.getBoolean(KEY_M22, true),
        gyroscopeSamplingPeriodUs = sharedPreferences.getInt(KEY_M03, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        gyroscopeMaxSize = sharedPreferences.getInt(KEY_M37, 100),
        isLbsEnabled = sharedPreferences.getBoolean(KEY_M23, true),
        isLightEnabled = sharedPreferences.getBoolean(KEY_M24, false),
        lightSamplingPeriodUs = sharedPreferences.getInt(KEY_M04, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        isMagneticEnabled = sharedPreferences.getBoolean(KEY_M25, true),
        magneticSamplingPeriodUs = sharedPreferences.getInt(KEY_M05, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        magneticMaxSize = sharedPreferences.getInt(KEY_M38, 100),
        isNetworkCoordinateEnabled = sharedPreferences.getBoolean(KEY_M40, true),
        networkCoordinateMinTime = sharedPreferences.getLong(KEY_M41, 1000L),
        networkCoordinateMinDistance = sharedPreferences.getFloat(KEY_M42, 1.0f),
        isPressureEnabled = sharedPreferences.getBoolean(KEY_M26, false),
        pressureSamplingPeriodUs = sharedPreferences.getInt(KEY_M06, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        isProximityEnabled = sharedPreferences.getBoolean(KEY_M27, false),
        proximitySamplingPeriodUs = sharedPreferences.getInt(KEY_M07, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        isBatteryEnabled = sharedPreferences.getBoolean(KEY_M43, true),
        isStepsEnabled = sharedPreferences.getBoolean(KEY_M28, false),
        stepCounterSamplingPeriodUs = sharedPreferences.getInt(KEY_M08, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        stepCounterLimit = sharedPreferences.getLong(KEY_M09, 10000),
        isStepDetectorEnabled = sharedPreferences.getBoolean(KEY_M10, false),
        isTemperatureEnabled = sharedPreferences.getBoolean(KEY_M29, false),
        temperatureSamplingPeriodUs = sharedPreferences.getInt(KEY_M11, TimeUnit.MILLISECONDS.toMicros(100).toInt()),
        isWifiEnabled = sharedPreferences.getBoolean(KEY_M30, true)
    )

    //---------------------------------------- Sensor Timings Configuration ----------------------------------------//

    /**
     * Load proceeding sensor configuration timings.
     */
    fun loadSensorTimings() = ConnectionConfiguration(
        startDelay = sharedPreferences.getLong(KEY_C01, TimeUnit.SECONDS.toMillis(5)),
        stepDelay = sharedPreferences.getLong(KEY_C02, TimeUnit.SECONDS.toMillis(5)),
        maxDelay = sharedPreferences.getLong(KEY_C03, TimeUnit.MINUTES.toMillis(5)),
        realtimeDelay = sharedPreferences.getLong(KEY_C04, TimeUnit.SECONDS.toMillis(1)),
        randomDelay = sharedPreferences.getLong(KEY_C07, TimeUnit.SECONDS.toMillis(5)),
        sendMaxCount = sharedPreferences.getInt(KEY_C05, 100)
    )

    /**
     * Save proceeding sensor configuration timings.
     *
     * @param configuration The connection configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveSensorTimings(configuration: ConnectionConfiguration) {
        // When loadSensorTimings finds these keys absent, the start, step and random delays
        // default to 5000 ms, maxDelay to 300000 ms (5 min), realtimeDelay to 1000 ms, and
        // sendMaxCount to 100 values.
        sharedPreferences.edit()
            .putLong(KEY_C01, configuration.startDelay) // Initial value delay parameter
            .putLong(KEY_C02, configuration.stepDelay) // Regular expected value delay parameter
            .putLong(KEY_C03, configuration.maxDelay) // Send all values interval parameter
            .putLong(KEY_C04, configuration.realtimeDelay) // Realtime value delay parameter
            .putLong(KEY_C07, configuration.randomDelay) // Random value delay parameter
            .putInt(KEY_C05, configuration.sendMaxCount) // Sensor count of retrieved values to send parameter
            .persist()
    }

    //---------------------------------------- Accuracy Configuration ----------------------------------------//

    /**
     * Load the filter level by sensors and geoservices.
     */
    fun loadAccuracyConfig() = ConfidenceConfiguration(
        isCheckEnabledFlag = sharedPreferences.getBoolean(KEY_CO01, false),
        sensorsWeight = sharedPreferences.getInt(KEY_CO02, 60),
        reasonWeightLevel = sharedPreferences.getInt(KEY_CO03, 20),
        sleepingWeight = sharedPreferences.getInt(KEY_CO04, 20),
        wifiWeight = sharedPreferences.getInt(KEY_CO05, 20),
        staticGyroscope = sharedPreferences.getFloat(KEY_CO06, 0.01f),
        gyroscopeDifferenceFromPreviousLevel = sharedPreferences.getFloat(KEY_CO07, 0.01f),
        gyroscopeCurrentDifferenceLevel = sharedPreferences.getFloat(KEY_CO08, 0.01f),
        accelerometerDifferenceFromPreviousLevel = sharedPreferences.getFloat(KEY_CO09, 0.1f),
        accelerometerCurrentDifferenceLevel = sharedPreferences.getFloat(KEY_CO10, 0.01f),
        magneticDifferenceFromPreviousLevel = sharedPreferences.getFloat(KEY_CO11, 5.0f),
        magneticCurrentDifferenceLevel = sharedPreferences.getFloat(KEY_CO12, 10.0f),
        observeSensorTimeLevel = sharedPreferences.getLong(KEY_CO13, TimeUnit.SECONDS.toMillis(5)),
        minSizeLevel = sharedPreferences.getInt(KEY_CO14, 10),
        sleepingConfidence = sharedPreferences.getInt(KEY_CO15, 90),
        sleepingTrueDateDelta = sharedPreferences.getLong(KEY_CO16, TimeUnit.MINUTES.toMillis(5)),
        startMonitoringConfidence = sharedPreferences.getInt(KEY_CO17, 40)
    )

    /**
     * Save the filter level by sensors and geoservices.
     *
     * @param configuration The confidence configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveAccuracyConfig(configuration: ConfidenceConfiguration) {
        // loadAccuracyConfig reads these same keys. The thresholds are Floats and the weights and
        // levels are Ints, except CO13 and CO16, which are Long milliseconds (defaults 5000 and
        // 300000). A type changed here must be changed there too.
        sharedPreferences.edit()
            .putBoolean(KEY_CO01, configuration.isCheckEnabledFlag) // Check enabled parameter
            .putInt(KEY_CO02, configuration.sensorsWeight) // Weight of current sensors parameters
            .putInt(KEY_CO03, configuration.reasonWeightLevel) // Weight of current geolocation reason level parameter
            .putInt(KEY_CO04, configuration.sleepingWeight) // Weight of current sleeping level parameter
            .putInt(KEY_CO05, configuration.wifiWeight) // Weight of current Wi-Fi availability level parameter
            .putFloat(KEY_CO06, configuration.staticGyroscope) // Device motionless gyroscope sensor threshold parameter
            .putFloat(KEY_CO07, configuration.gyroscopeDifferenceFromPreviousLevel) // Current vs previous gyroscope sensor level parameter
            .putFloat(KEY_CO08, configuration.gyroscopeCurrentDifferenceLevel) // Current level vs expected gyroscope sensor parameter
            .putFloat(KEY_CO09, configuration.accelerometerDifferenceFromPreviousLevel) // Current vs previous accelerometer sensor level parameter
            .putFloat(KEY_CO10, configuration.accelerometerCurrentDifferenceLevel) // Current level vs expected accelerometer sensor parameter
            .putFloat(KEY_CO11, configuration.magneticDifferenceFromPreviousLevel) // Current vs previous magnetic sensor level parameter
            .putFloat(KEY_CO12, configuration.magneticCurrentDifferenceLevel) // Current level vs expected magnetic sensor parameter
            .putLong(KEY_CO13, configuration.observeSensorTimeLevel) // Sensor observation time parameter
            .putInt(KEY_CO14, configuration.minSizeLevel) // Minimum sensors size parameter
            .putInt(KEY_CO15, configuration.sleepingConfidence) // Sleeping confidence parameter
            .putLong(KEY_CO16, configuration.sleepingTrueDateDelta) // Sleeping true date delta parameter
            .putInt(KEY_CO17, configuration.startMonitoringConfidence) // Current confidence level at which monitoring is started parameter
            .persist()
    }

    //---------------------------------------- Reaction Configuration ----------------------------------------//

    /**
     * Load the reaction configuration from [SharedPreferences].
     */
    fun loadActivityConfig() = TriggerConfiguration(
        isActivityEnabled = sharedPreferences.getBoolean(KEY_T01, true),
        activities = sharedPreferences
            .getIntSet(KEY_T02, listOf(
                ActivityType2.STILL.ordinal,
                ActivityType2.ON_FOOT.ordinal,
                ActivityType2.WALKING.ordinal,
                ActivityType2.IN_VEHICLE.ordinal,
                ActivityType2.ON_BICYCLE.ordinal,
                ActivityType2.RUNNING.ordinal
            ))
            .map { ActivityType2.entries[it]
            }
            .toSet(),
        activityMinTime = sharedPreferences.getLong(KEY_T03, TimeUnit.SECONDS.toMillis(10)), // Wait time between motion events that should be handled parameter
        activityEventInterval =  sharedPreferences.getLong(KEY_T17, TimeUnit.MINUTES.toMillis(10)), // Maximum interval between motion events that should be handled parameter
        activityMaxWait =  sharedPreferences.getLong(KEY_T16, TimeUnit.SECONDS.toMillis(10)), // Maximum wait time for location updates parameter
        isActivityEventEnabled = sharedPreferences.getBoolean(KEY_T19, false),
        activityEventActivities = sharedPreferences
            .getIntSet(KEY_T20, listOf(
                ActivityType2.ON_FOOT.ordinal,
                ActivityType2.WALKING.ordinal,
                ActivityType2.IN_VEHICLE.ordinal,
                ActivityType2.ON_BICYCLE.ordinal,
                ActivityType2.RUNNING.ordinal
            ))
            .map { ActivityType2.entries[it]
            }
            .toSet(),
        activityEventLimit =  sharedPreferences.getInt(KEY_T21, 80), // Minimum confidence for activity event request parameter
        isPassiveEnabled = sharedPreferences.getBoolean(KEY_T04, true),
        passiveMinTime = sharedPreferences.getLong(KEY_T06, TimeUnit.MINUTES.toMillis(10)), // Wait time between location events that should be handled parameter
        passiveMinDistance = sharedPreferences.getFloat(KEY_T07, 30.0f), // Criteria for selecting passive events parameter
        passiveMaxWait = sharedPreferences.getLong(KEY_T08, TimeUnit.SECONDS.toMillis(10)), // Maximum wait time for location updates parameter
        isPassiveFusedEnabled = sharedPreferences.getBoolean(KEY_T23, true),
        passiveFusedPriority = LocationPriority.entries[sharedPreferences.getInt(KEY_T24, LocationPriority.BALANCED_POWER_ACCURACY.ordinal)], // GPS location update priority parameter
        passiveFusedInterval = sharedPreferences.getLong(KEY_T25, TimeUnit.MINUTES.toMillis(10)), // Maximum time between GPS location fixes parameter
        passiveFusedMaxUpdateDelay = sharedPreferences.getLong(KEY_T26, TimeUnit.MINUTES.toMillis(15)), // Maximum update delay parameter
        passiveFusedMinUpdateInterval = sharedPreferences.getLong(KEY_T27, TimeUnit.MINUTES.toMillis(1)), // Fastest rate for location updates parameter
        passiveFusedMinUpdateDistance = sharedPreferences.getFloat(KEY_T28, 30.0f), // Minimal GPS location update distance parameter
        isPassiveFusedAccuracyEnabled = sharedPreferences.getBoolean(KEY_T29, true), // Passive fused accuracy enabled parameter
        passiveFusedMaxUpdateAge = sharedPreferences.getLong(KEY_T30, 0L), // Maximum location age parameter
        passiveFusedMaxWait = sharedPreferences.getLong(KEY_T31, TimeUnit.SECONDS.toMillis(10)), // Maximum wait time for location updates parameter
        isRingModeEnabled =  sharedPreferences.getBoolean(KEY_T22, true),
        sleepEventMaxWait = sharedPreferences.getLong(KEY_T15, TimeUnit.SECONDS.toMillis(10)), // Maximum wait time for location updates parameter
        isStationEnabled =  sharedPreferences.getBoolean(KEY_T11, true),
        stationLowRadius = sharedPreferences.getFloat(KEY_T12, 30.0f), // Minimum geofence events radius parameter
        stationHighRadius = sharedPreferences.getFloat(KEY_T13, 150.0f), // Maximum geofence events available radius parameter
        stationMaxWait =  sharedPreferences.getLong(KEY_T14, TimeUnit.SECONDS.toMillis(10)), // Geofence wait time parameter
        isTimerEnabled = sharedPreferences.getBoolean(KEY_T09, true),
        timerDelay = sharedPreferences.getLong(KEY_T10, TimeUnit.MINUTES.toMillis(15)), // Timer update time in background parameter
        isUndefinedEnabled = sharedPreferences.getBoolean(KEY_T18, true)
    )

    /**
     * Save the reason configuration to [SharedPreferences].
     *
     * @param configuration The trigger configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveActivityConfig(configuration: TriggerConfiguration) {
        // Activity types and the fused priority are stored by ordinal. T24 indexes
        // LocationPriority, a different enum from the LocationPriority2 used for M13, so the two
        // must not be swapped. On load, activity sets are rebuilt with ActivityType2.entries[it],
        // and an out-of-range ordinal throws.
        sharedPreferences.edit()
            .putBoolean(KEY_T01, configuration.isActivityEnabled) // Activity enabled parameter
            .putIntSet(KEY_T02, configuration.activities.map { activity -> activity.ordinal }) // Monitored types of activity parameter
            .putLong(KEY_T03, configuration.activityMinTime) // Wait time between motion events that should be handled parameter
            .putLong(KEY_T16, configuration.activityMaxWait) // Maximum wait time for location updates parameter
            .putLong(KEY_T17, configuration.activityEventInterval) // Maximum interval between motion events that should be handled parameter
            .putBoolean(KEY_T19, configuration.isActivityEventEnabled) // Activity event enabled parameter
            .putIntSet(KEY_T20, configuration.activityEventActivities.map { activity -> activity.ordinal }) // Monitored types of activity for activity event parameter
            .putInt(KEY_T21, configuration.activityEventLimit) // Minimum confidence for activity event request parameter
            .putBoolean(KEY_T04, configuration.isPassiveEnabled) // Passive enabled parameter
            .putLong(KEY_T06, configuration.passiveMinTime) // Wait time between location events that should be handled parameter
            .putFloat(KEY_T07, configuration.passiveMinDistance) // Criteria for selecting passive events parameter
            .putLong(KEY_T08, configuration.passiveMaxWait) // Maximum wait time for location updates parameter
            .putBoolean(KEY_T23, configuration.isPassiveFusedEnabled) // Passive event handling based on the fused location provider data enabled parameter
            .putInt(KEY_T24, configuration.passiveFusedPriority.ordinal) // GPS location update priority parameter
            .putLong(KEY_T25, configuration.passiveFusedInterval) // Maximum time between GPS location fixes parameter
            .putLong(KEY_T27, configuration.passiveFusedMinUpdateInterval) // Fastest rate for location updates parameter
            .putLong(KEY_T26, configuration.passiveFusedMaxUpdateDelay) // Maximum update delay parameter
            .putFloat(KEY_T28, configuration.passiveFusedMinUpdateDistance) // Minimal GPS location update distance parameter
            .putBoolean(KEY_T29, configuration.isPassiveFusedAccuracyEnabled) // Passive fused accuracy enabled parameter
            .putLong(KEY_T30, configuration.passiveFusedMaxUpdateAge) // Maximum location age parameter
            .putLong(KEY_T31, configuration.passiveFusedMaxWait) // Maximum wait time for location updates parameter
            .putBoolean(KEY_T22, configuration.isRingModeEnabled) // Ring mode enabled parameter
            .putLong(KEY_T15, configuration.sleepEventMaxWait) // Maximum wait time for location updates parameter
            .putBoolean(KEY_T11, configuration.isStationEnabled) // Station enabled parameter
            .putFloat(KEY_T12, configuration.stationLowRadius) // Minimum geofence events radius parameter
            .putFloat(KEY_T13, configuration.stationHighRadius) // Maximum geofence events available radius parameter
            .putLong(KEY_T14, configuration.stationMaxWait) // Geofence wait time parameter
            .putBoolean(KEY_T09, configuration.isTimerEnabled) // Timer enabled parameter
            .putLong(KEY_T10, configuration.timerDelay) // Timer update time in background parameter
            .putBoolean(KEY_T18, configuration.isUndefinedEnabled) // Undefined activity monitoring enabled parameter
            .persist()
    }

    //---------------------------------------- Filter Configuration ----------------------------------------//

    /**
     * Load the sending filter from [SharedPreferences].
     */
    fun loadFilterConfig() = FilterConfiguration(
        isEnabledValue = sharedPreferences.getBoolean(KEY_F01, true),
        countNotSentLocationSendCriteriaValue = sharedPreferences.getInt(KEY_F02, 10),
        distanceSendCriteriaValue = sharedPreferences.getInt(KEY_F03, 10),
        accuracySendCriteriaValue = sharedPreferences.getFloat(KEY_F04, 0.5f),
        bearingChangeSendCriteriaValue = sharedPreferences.getFloat(KEY_F05, 70.0f),
        bearingChangeSpeedSendCriteriaValue = sharedPreferences.getFloat(KEY_F06, 0.5f)
    )

    /**
     * Save the filter configuration.
     *
     * @param configuration The filter configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveFilterConfig(configuration: FilterConfiguration) {
        // loadFilterConfig defaults to enabled, 10 unsent locations, distance 10, accuracy 0.5,
        // bearing change 70.0 and bearing speed 0.5. F02 and F03 are Ints while F04 to F06 are
        // Floats, and the getters there must match.
        sharedPreferences.edit()
            .putBoolean(KEY_F01, configuration.isEnabledValue) // Send location filter enabled parameters
            .putInt(KEY_F02, configuration.countNotSentLocationSendCriteriaValue) // Criteria parameters
            .putInt(KEY_F03, configuration.distanceSendCriteriaValue)
            .putFloat(KEY_F04, configuration.accuracySendCriteriaValue)
            .putFloat(KEY_F05, configuration.bearingChangeSendCriteriaValue)
            .putFloat(KEY_F06, configuration.bearingChangeSpeedSendCriteriaValue)
            .persist()
    }

    //---------------------------------------- Stop Configuration ----------------------------------------//

    /**
     * Load the stop configuration.
     */
    fun loadStepSettings() = StopConfiguration(
        locationCount = sharedPreferences.getInt(KEY_S01, 3),
        filterCountTime = sharedPreferences.getLong(KEY_S02, TimeUnit.SECONDS.toMillis(60)),
        filterSize = sharedPreferences.getInt(KEY_S03, 10),
        distance = sharedPreferences.getInt(KEY_S04, 5),
        accuracy = sharedPreferences.getInt(KEY_S05, 100),
        timeout = sharedPreferences.getLong(KEY_S06, TimeUnit.SECONDS.toMillis(60)),
        isTimeoutEnabled = sharedPreferences.getBoolean(KEY_S07, true),
        isLocationEnabled = sharedPreferences.getBoolean(KEY_S08, true),
    )

    /**
     * Save the stop configuration.
     *
     * @param configuration The stop configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveStepSettings(configuration: StopConfiguration) {
        // S02 and S06 are Long milliseconds, each defaulting to 60 s = 60000 ms on load. The
        // count, size, distance and accuracy values are Ints.
        sharedPreferences.edit()
            .putInt(KEY_S01, configuration.locationCount) // Location count parameter
            .putLong(KEY_S02, configuration.filterCountTime) // The maximum time delay when the filter is executed parameter
            .putInt(KEY_S03, configuration.filterSize) // Location list size parameter
            .putInt(KEY_S04, configuration.distance) // Maximum distance between best locations parameter
            .putInt(KEY_S05, configuration.accuracy) // Minimum accuracy for good locations parameter
            .putLong(KEY_S06, configuration.timeout) // Waiting for the next location by timeout parameter
            .putBoolean(KEY_S07, configuration.isTimeoutEnabled) // Stopping by timeout flag
            .putBoolean(KEY_S08, configuration.isLocationEnabled) // Stopping by location enabled flag
            .persist()
    }

    //---------------------------------------- Session Configuration ----------------------------------------//

    /**
     * Load the session expiry time.
     */
    fun loadSessionExpiry() = SessionConfiguration(
        storeTimeValue = sharedPreferences.getLong(KEY_SE01, TimeUnit.DAYS.toMillis(1))
    )

    /**
     * Save the session expiry time.
     *
     * @param configuration The session configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveSessionExpiry(configuration: SessionConfiguration) {
        // When absent on load, storeTimeValue defaults to one day: 24 × 60 × 60 × 1000 = 86400000
        // ms.
        sharedPreferences.edit()
            .putLong(KEY_SE01, configuration.storeTimeValue) // Store time parameter
            .persist()
    }

    //---------------------------------------- Power Configuration ----------------------------------------//

    /**
     * Load the process delays.
     */
    fun loadPowerTimings() = ProcessConfiguration(
        killProcessDelayValue = sharedPreferences.getLong(KEY_P01, TimeUnit.SECONDS.toMillis(120)),
        stopServiceDelayValue = sharedPreferences.getLong(KEY_P02, TimeUnit.SECONDS.toMillis(60)),
        workerNotificationDelayValue = sharedPreferences.getLong(KEY_P03, TimeUnit.SECONDS.toMillis(5))
    )

    /**
     * Save the process delays.
     *
     * @param configuration The process configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun savePowerTimings(configuration: ProcessConfiguration) {
        // Defaults on load are 120000 ms for the kill delay, 60000 ms for the stop delay and 5000
        // ms for the notification delay.
        sharedPreferences.edit()
            .putLong(KEY_P01, configuration.killProcessDelayValue) // Kill process delay parameter
            .putLong(KEY_P02, configuration.stopServiceDelayValue) // Stop service delay parameter
            .putLong(KEY_P03, configuration.workerNotificationDelayValue) // Worker notification delay parameter
            .persist()
    }

    //---------------------------------------- Debug Configuration ----------------------------------------//

    /**
     * Load the debug configuration.
     */
    fun loadDebugFlag() = DebugConfiguration(
        coordinateEnabled = sharedPreferences.getBoolean(KEY_D01, false),
    )

    /**
     * Save the debug parameter.
     *
     * @param configuration The debug configuration to save.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveDebugFlag(configuration: DebugConfiguration) {
        // With no saved value, loadDebugFlag reports false.
        sharedPreferences.edit()
            .putBoolean(KEY_D01, configuration.coordinateEnabled) // Sending location broadcast enabled parameter
            .persist()
    }

    //---------------------------------------- Features Configuration ----------------------------------------//

    fun loadFeatures(): SortedSet<String> {
        with(sharedPreferences) {
            // The set returned by getStringSet must not be modified. toSortedSet copies it into a
            // new TreeSet, so callers may change the result. The non-null default covers the
            // absent key, leaving !! only for a null from the platform.
            return getStringSet(
                KEY_FS,
                mutableSetOf()
            )!!.toSortedSet()
        }
    }

    /**
     * Lint's CommitPrefEdits check expects apply() or commit() on the editor, but each chain in
     * this class ends in persist(), hence the suppression on every save method.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveFeatures(features: SortedSet<String>) {
        // SharedPreferences keeps no order for string sets. The sorted order is rebuilt only by
        // toSortedSet in loadFeatures.
        sharedPreferences.edit()
            .putStringSet(KEY_FS, features) // Feature set parameter of the session
            .persist()
    }

    //---------------------------------------- Step Counter Data ----------------------------------------//

    fun getDateOfFirstStep(): Int {
        // -1 means no first-step day has been saved. Otherwise the value is the last curDayOfYear
        // passed to saveStepCounters that differed from the stored one.
        return sharedPreferences.getInt(KEY_DATE_OF_FIRST_STEP, -1)
    }

    /**
     * -1 for stepsOffset and bootCounter marks values that were never saved, keeping them distinct
     * from a real 0. Total and per-day counts start at 0.
     */
    fun loadStepCounters() = StepsData(
        stepsTotal = sharedPreferences.getLong(KEY_STEPS_TOTAL, 0),
        stepsOffset = sharedPreferences.getLong(KEY_STEPS_OFFSET, -1),
        stepsPerDay = sharedPreferences.getInt(KEY_STEPS_PER_DAY, 0),
        bootCounter = sharedPreferences.getInt(KEY_BOOT_COUNTER, -1)
    )

    /**
     * Save counter sensor data.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveStepCounters(
        total: Long,
        offset: Long,
        stepsPerDay: Int,
        bootCounter: Int,
        curDayOfYear: Int
    ) {
        // One editor carries both the first-step day and the counters, so they are persisted by
        // the same persist() call.
        val editor = sharedPreferences.edit()

        // Set date of first step
        val savedDayFirstStep = sharedPreferences.getInt(KEY_DATE_OF_FIRST_STEP, -1)
        // The day is written only when it changed: with 41 stored and curDayOfYear 42, 42 is
        // written, and a second save on day 42 leaves the key untouched. With nothing stored the
        // read gives -1, so the first save writes the day unless curDayOfYear is itself -1.
        if (savedDayFirstStep != curDayOfYear) {
            editor.putInt(KEY_DATE_OF_FIRST_STEP, curDayOfYear)
        }

        editor
            .putInt(KEY_BOOT_COUNTER, bootCounter)
            .putInt(KEY_STEPS_PER_DAY, stepsPerDay)
            .putLong(KEY_STEPS_TOTAL, total)
            .putLong(KEY_STEPS_OFFSET, offset)
            .persist()
    }

    /**
     * Returns null when the key is absent. No method in this class writes this key.
     */
    fun loadStoredString(): String? {
        return sharedPreferences.getString(KEY_STORED_STRING, null)
    }

    @SuppressLint("CommitPrefEdits")
    fun clear() {
        // Removes every key in this file, including the step counters, features and first-step
        // day. Later loads return their defaults, and getDateOfFirstStep returns -1.
        sharedPreferences.edit()
            .clear()
            .persist()
    }

    //-----------------------------------------------------------------------------------------------//

    companion object {

        // Sensor timings
        private const val KEY_C01 = "C01"
        /**
         * These key strings are the names stored on disk. Changing one drops its saved value back
         * to the load default, and reusing a string in another section mixes their data.
         * Declaration order has no effect.
         */
        private const val KEY_C02 = "C02"
        private const val KEY_C03 = "C03"
        private const val KEY_C04 = "C04"
        private const val KEY_C05 = "C05"
        private const val KEY_C07 = "C07"

        // Accuracy
        private const val KEY_CO01 = "CO01"
        private const val KEY_CO02 = "CO02"
        private const val KEY_CO03 = "CO03"
        private const val KEY_CO04 = "CO04"
        private const val KEY_CO05 = "CO05"
        private const val KEY_CO06 = "CO06"
        private const val KEY_CO07 = "CO07"
        private const val KEY_CO08 = "CO08"
        private const val KEY_CO09 = "CO09"
        private const val KEY_CO10 = "CO10"
        private const val KEY_CO11 = "CO11"
        private const val KEY_CO12 = "CO12"
        private const val KEY_CO13 = "CO13"
        private const val KEY_CO14 = "CO14"
        private const val KEY_CO15 = "CO15"
        private const val KEY_CO16 = "CO16"
        private const val KEY_CO17 = "CO17"

        // Trigger configuration
        private const val KEY_T01 = "T01"
        private const val KEY_T02 = "T02"
        private const val KEY_T03 = "T03"
        private const val KEY_T17 = "T17"
        private const val KEY_T16 = "T16"
        private const val KEY_T19 = "T19"
        private const val KEY_T20 = "T20"
        private const val KEY_T21 = "T21"
        private const val KEY_T04 = "T04"
        private const val KEY_T06 = "T06"
        private const val KEY_T07 = "T07"
        private const val KEY_T08 = "T08"
        private const val KEY_T23 = "T23"
        private const val KEY_T24 = "T24"
        private const val KEY_T25 = "T25"
        private const val KEY_T27 = "T27"
        private const val KEY_T26 = "T26"
        private const val KEY_T28 = "T28"
        private const val KEY_T29 = "T29"
        private const val KEY_T31 = "T31"
        private const val KEY_T30 = "T30"
        private const val KEY_T22 = "T22"
        private const val KEY_T15 = "T15"
        private const val KEY_T11 = "T11"
        private const val KEY_T12 = "T12"
        private const val KEY_T13 = "T13"
        private const val KEY_T14 = "T14"
        private const val KEY_T09 = "T09"
        private const val KEY_T10 = "T10"
        private const val KEY_T18 = "T18"

        // Filter
        private const val KEY_F01 = "F01"
        private const val KEY_F02 = "F02"
        private const val KEY_F03 = "F03"
        private const val KEY_F04 = "F04"
        private const val KEY_F05 = "F05"
        private const val KEY_F06 = "F06"

        // Stops
        private const val KEY_S01 = "S01"
        private const val KEY_S02 = "S02"
        private const val KEY_S03 = "S03"
        private const val KEY_S04 = "S04"
        private const val KEY_S05 = "S05"
        private const val KEY_S06 = "S06"
        private const val KEY_S07 = "S07"
        private const val KEY_S08 = "S08"

        // Session
        private const val KEY_SE01 = "SE01"

        // Power
        private const val KEY_P01 = "P01"
        private const val KEY_P02 = "P02"
        private const val KEY_P03 = "P03"

        // Debug
        private const val KEY_D01 = "D01"

        // Monitoring configuration
        private const val KEY_M01 = "M01"
        private const val KEY_M18 = "M18"
        private const val KEY_M02 = "M02"
        private const val KEY_M36 = "M36"
        private const val KEY_M19 = "M19"
        private const val KEY_M33 = "M33"
        private const val KEY_M20 = "M20"
        private const val KEY_M13 = "M13"
        private const val KEY_M14 = "M14"
        private const val KEY_M15 = "M15"
        private const val KEY_M16 = "M16"
        private const val KEY_M17 = "M17"
        private const val KEY_M32 = "M32"
        private const val KEY_M34 = "M34"
        private const val KEY_M35 = "M35"
        private const val KEY_M21 = "M21"
        private const val KEY_M39 = "M39"
        private const val KEY_M22 = "M22"
        private const val KEY_M03 = "M03"
        private const val KEY_M37 = "M37"
        private const val KEY_M23 = "M23"
        private const val KEY_M24 = "M24"
        private const val KEY_M04 = "M04"
        private const val KEY_M25 = "M25"
        private const val KEY_M05 = "M05"
        private const val KEY_M38 = "M38"
        private const val KEY_M40 = "M40"
        private const val KEY_M41 = "M41"
        private const val KEY_M42 = "M42"
        private const val KEY_M26 = "M26"
        private const val KEY_M06 = "M06"
        private const val KEY_M27 = "M27"
        private const val KEY_M07 = "M07"
        private const val KEY_M43 = "M43"
        private const val KEY_M28 = "M28"
        private const val KEY_M08 = "M08"
        private const val KEY_M09 = "M09"
        private const val KEY_M10 = "M10"
        private const val KEY_M29 = "M29"
        private const val KEY_M11 = "M11"
        private const val KEY_M30 = "M30"
        
        // Features
        private const val KEY_FS = "fs"

        // Step sensor data
        private const val KEY_DATE_OF_FIRST_STEP = "DateOfFirstStep"
        private const val KEY_BOOT_COUNTER = "BootCounter"
        private const val KEY_STEPS_PER_DAY = "StepsPerDay"
        private const val KEY_STEPS_TOTAL = "StepsTotal"
        private const val KEY_STEPS_OFFSET = "StepsOffset"

        // Other data
        private const val KEY_STORED_STRING = "hgldrgrw"
    }
}
