package app.session

import features.FeaturesList
import zaldatia.Activity
import zaldatia.AndroidCoordinatesProvider
import zaldatia.ConfigAndroid
import zaldatia.CustomPayload

/**
 * This class keeps no fields, so every result depends only on the SocketData passed in.
 */
internal class SocketCommandMapper {

    /**
     * This when has no else branch, so adding a SocketCommandType constant will not compile until
     * it is mapped here. Types the session does not handle are passed on as Unsupported with their
     * type.
     */
    fun parseSocketData(socketData: SocketData): SessionEvent =
        when (socketData.type) {
            SocketCommandType.START -> SessionEvent.Connected

            SocketCommandType.STOP -> SessionEvent.Disconnected(socketData.throwable)

            SocketCommandType.UPDATE_PRODUCER_CONFIGURATION ->
                parseProducerConfig(socketData)

            SocketCommandType.LIVE_ON -> SessionEvent.RealtimeBegin

            SocketCommandType.LIVE_OFF -> SessionEvent.RealtimeEnd

            SocketCommandType.UPDATE_FEATURE -> parseFeatureUpdate(socketData)

            SocketCommandType.CUSTOM_COMMAND -> parseCustomCommand(socketData)

            SocketCommandType.GIVE_ME_DEBUG_INFO -> SessionEvent.DebugInfoRequested

            SocketCommandType.SET_COORDINATES,
            SocketCommandType.GET_GEO,
            SocketCommandType.GET_RETRY,
            SocketCommandType.COORDINATE_NOT_CHANGED,
            SocketCommandType.COORDINATE_EMPTY,
            SocketCommandType.CHILD_CLOSED_CONNECTION,
            SocketCommandType.CHILD_ESTABLISHED_CONNECTION,
            SocketCommandType.CLIENT_STATE,
            SocketCommandType.COORDINATES_ACCEPTED,
            SocketCommandType.GIVE_ME_MORE_COORDINATES,
            SocketCommandType.EVENT,
            SocketCommandType.UPDATE_SAFE_ZONE,
            SocketCommandType.TOKEN_EXPIRED,
            SocketCommandType.SET_OFFLINE_COORDINATES,
            SocketCommandType.OFFLINE_COORDINATES_ACCEPTED,
            SocketCommandType.ALL_OFFLINE_COORDINATE_SEND,
            SocketCommandType.PRODUCER_CONNECTED,
            SocketCommandType.PRODUCER_DISCONNECTED,
            SocketCommandType.UPDATE_CONSUMER_CONFIGURATION,
            SocketCommandType.COORDINATE_FILTER_STATE ->
                SessionEvent.Unsupported(socketData.type)
        }

    /**
     * A missing payload becomes Bad, but bytes that fail to parse throw from parseFrom and reach
     * the caller instead of becoming Bad.
     */
    private fun parseProducerConfig(socketData: SocketData): SessionEvent =
        socketData.data?.let { data ->
            val config = ConfigAndroid.parseFrom(data)!!
            // The nine values are passed by position, so this order must match the parameters of
            // ConfigurationsChanged; two adjacent builders of the same type could be swapped
            // without a compile error.
            SessionEvent.ConfigurationsChanged(
                buildConnectionConfig(config),
                buildFusedLiveConfig(config),
                buildMonitoringConfig(config),
                buildFusedLiveStopConfig(config),
                buildActivityConfig(config),
                buildConfidenceConfig(config),
                buildProcessConfig(config),
                buildDebugConfig(config),
                buildSessionConfig(config)
            )
        } ?: SessionEvent.Bad(SocketCommandType.UPDATE_PRODUCER_CONFIGURATION)

    /**
     * A missing payload gives Bad, and a malformed payload throws from parseFrom. The feature
     * names are passed on in wire order, duplicates included.
     */
    private fun parseFeatureUpdate(socketData: SocketData): SessionEvent =
        socketData.data?.let { data ->
            SessionEvent.FeatureChanged(FeaturesList.parseFrom(data).featureNamesList)
        } ?: SessionEvent.Bad(SocketCommandType.UPDATE_FEATURE)

    private fun parseCustomCommand(socketData: SocketData): SessionEvent =
        socketData.data?.let { data ->
            val payload = CustomPayload.parseFrom(data)
            // Bytes that are not valid UTF-8 give Bad rather than a string with replacement
            // characters from toStringUtf8.
            if (payload.payload.isValidUtf8) {
                SessionEvent.Custom(payload.payload.toStringUtf8())
            } else {
                SessionEvent.Bad(SocketCommandType.CUSTOM_COMMAND)
            }
        } ?: SessionEvent.Bad(SocketCommandType.CUSTOM_COMMAND)

    private fun buildDebugConfig(config: ConfigAndroid): DebugConfiguration = DebugConfiguration(
        isCoordinateDebugEnabled = config.debugConfig.isCoordDebugEnabled
    )

    private fun buildFusedLiveConfig(config: ConfigAndroid): FilterConfiguration = FilterConfiguration(
        isEnabled = config.fusedLiveConfig.isEnabled,
        countNotSendedGeoSendCriteria = config.fusedLiveConfig.countNotSendedGeoSendCriteria,
        distanceSendCriteria = config.fusedLiveConfig.distanceSendCriteria,
        accuracySendCriteria = config.fusedLiveConfig.accuracySendCriteria,
        bearingChangeSendCriteria = config.fusedLiveConfig.bearingChangeSendCriteria,
        bearingChangeSpeedSendCriteria = config.fusedLiveConfig.bearingChangeSpeedSendCriteria
    )

    private fun buildConnectionConfig(config: ConfigAndroid): ConnectionConfiguration =
        ConnectionConfiguration(
            startConnectionDelay = config.connectionConfig.startDelay,
            equalConnectionDelay = config.connectionConfig.stepDelay,
            maxConnectionDelay = config.connectionConfig.maxDelay,
            liveConnectionDelay = config.connectionConfig.realtimeDelay,
            connectionTimeout = 10000L,
            offlineCoordinateStoreMaxSize = config.geoStorageConfig.offlineMaxCount
        )

    /**
     * Every coordinate source becomes a LocationProvider, and duplicates collapse in the set.
     * UNRECOGNIZED counts as FUSED_PROVIDER, and an empty list falls back to FUSED_PROVIDER alone.
     * For example, [LOCATION_MANAGER, UNRECOGNIZED, LOCATION_MANAGER] gives {LOCATION_MANAGER,
     * FUSED_PROVIDER}. Sensor delays come from sensorsDataConfig, while the matching enable flags
     * and max sizes come from monitoringConfig.
     */
    private fun buildMonitoringConfig(config: ConfigAndroid): MonitoringConfiguration =
        MonitoringConfiguration(
            restartDelay = config.monitoringConfig.restartDelay,
            isAccelerometerEnabled = config.monitoringConfig.isAccelerometerEnabled,
            accelerometerDelay = config.sensorsDataConfig.accelerometerSamplingPeriodUs,
            accelerometerMaxSize = config.monitoringConfig.accelerometerMaxSize.toInt(),
            isActivityEnabled = config.monitoringConfig.isActivityEnabled,
            activityDelay = config.monitoringConfig.activityActualPeriod,
            isBatteryEnabled = config.monitoringConfig.isBatteryEnabled,
            // Fused location priority codes: 100 high accuracy, 102 balanced, 104 low power
            coordinatePriority = when (config.fusedDataConfig.priority) {
                100 -> MonitoringLocationPriority.HIGH_ACCURACY
                102 -> MonitoringLocationPriority.BALANCED_POWER_ACCURACY
                104 -> MonitoringLocationPriority.LOW_POWER
                else -> MonitoringLocationPriority.NO_POWER
            },
            coordinateInterval = config.fusedDataConfig.interval,
            coordinateMaxWaitTime = config.fusedDataConfig.maxWaitTime,
            coordinateFastestInterval = config.fusedDataConfig.fastestInterval,
            coordinateSmallestDisplacement = config.fusedDataConfig.smallestDisplacement,
            coordinateSources = config.monitoringConfig.coordinateSourcesList
                .map { toLocationProvider(it) }
                .toSet()
                .ifEmpty { setOf(LocationProvider.FUSED_PROVIDER) },
            mainCoordinateSource = toLocationProvider(config.monitoringConfig.mainCoordinateSource),
            waitCoordinateFromMainSource = config.monitoringConfig.waitCoordinateFromMainSource,
            isGpsEnabled = config.monitoringConfig.isGpsEnabled,
            gpsMaxSize = config.monitoringConfig.gpsMaxSize.toInt(),
            isGyroscopeEnabled = config.monitoringConfig.isGyroscopeEnabled,
            gyroscopeDelay = config.sensorsDataConfig.gyroscopeSamplingPeriodUs,
            gyroscopeMaxSize = config.monitoringConfig.gyroscopeMaxSize.toInt(),
            isLbsEnabled = config.monitoringConfig.isLbsEnabled,
            isLightEnabled = config.monitoringConfig.isLightEnabled,
            lightDelay = config.sensorsDataConfig.lightSamplingPeriodUs,
            isMagneticEnabled = config.monitoringConfig.isMagneticEnabled,
            magneticDelay = config.sensorsDataConfig.magneticSamplingPeriodUs,
            magneticMaxSize = config.monitoringConfig.magneticMaxSize.toInt(),
            isNetworkLocationEnabled = config.monitoringConfig.isNetworkLocationEnabled,
            networkLocationMinTime = config.monitoringConfig.networkLocationMinTime,
            networkLocationMinDistance = config.monitoringConfig.networkLocationMinDistance,
            isPressureEnabled = config.monitoringConfig.isPressureEnabled,
            pressureDelay = config.sensorsDataConfig.pressureSamplingPeriodUs,
            isProximityEnabled = config.monitoringConfig.isProximityEnabled,
            proximityDelay = config.sensorsDataConfig.proximitySamplingPeriodUs,
            isRingerModeEnabled = config.monitoringConfig.isRingerModeEnabled,
            isStepCounterEnabled = config.monitoringConfig.isStepsEnabled,
            stepCounterDelay = config.sensorsDataConfig.stepCounterSamplingPeriodUs,
            stepCounterLimit = config.sensorsDataConfig.stepCounterLimit,
            isStepDetectorEnabled = config.sensorsDataConfig.isStepDetectorEnable,
            isTemperatureEnabled = config.monitoringConfig.isTemperatureEnabled,
            temperatureDelay = config.sensorsDataConfig.temperatureSamplingPeriodUs,
            isWifiEnabled = config.monitoringConfig.isWifiEnabled
        )

    /**
     * The timeout delay is read from timeoutDataConfig, while every other field comes from
     * fusedLiveConfig.
     */
    private fun buildFusedLiveStopConfig(config: ConfigAndroid): StopConfiguration =
        StopConfiguration(
            geoCountDontStopCriteria = config.fusedLiveConfig.geoCountDontStopCriteria,
            filterGeoCountTime = config.fusedLiveConfig.filterGeoCountTime,
            locationSize = config.fusedLiveConfig.filterLocationSize,
            distanceStopCriteria = config.fusedLiveConfig.distanceStopCriteria,
            accuracyDontStopCriteria = config.fusedLiveConfig.accuracyDontStopCriteria,
            timeoutDelay = config.timeoutDataConfig.delay,
            isByTimeoutEnabled = config.fusedLiveConfig.isByTimeoutEnabled,
            isByLocationEnabled = config.fusedLiveConfig.isByLocationEnabled
        )

    /**
     * This gathers fields from activityConfig, triggerConfig, passiveConfig, sleepConfig,
     * stationConfig and timerConfig. Both activity lists are turned into sets, so repeated
     * activities count once.
     */
    private fun buildActivityConfig(config: ConfigAndroid): TriggerConfiguration =
        TriggerConfiguration(
            isActivityEnabled = config.activityConfig.isActivityEnable,
            activities = config.activityConfig.activitiesList
                .map { toActivityType(it) }
                .toSet(),
            activityMaxWaitTime = config.activityConfig.activityMaxWait,
            activityEventMaxUpdateDelay = config.activityConfig.activityEventMaxWait,
            activityEventInterval = config.activityConfig.activityEventInterval,
            isActivityEventEnabled = config.triggerConfig.isActivityEventEnabled,
            activityEventActivitiesCheckSet = config.triggerConfig.activityEventActivitiesCheckList
                .map { toActivityType(it) }
                .toSet(),
            activityEventLimitValue = config.triggerConfig.activityEventLimitValue,
            isPassiveEnable = config.passiveConfig.isPassiveEnable,
            passiveMinTime = config.passiveConfig.minTime,
            passiveMinDistance = config.passiveConfig.minDistance,
            passiveMaxEventTime = config.passiveConfig.passiveMaxWait,
            isPassiveFusedEnabled = config.triggerConfig.isPassiveFusedEnabled,
            passiveFusedPriority = when (config.triggerConfig.passiveFusedPriority) {
                100 -> LocationPriority.HIGH_ACCURACY
                102 -> LocationPriority.BALANCED_POWER_ACCURACY
                104 -> LocationPriority.LOW_POWER
                else -> LocationPriority.NO_POWER
            },
            passiveFusedInterval = config.triggerConfig.passiveFusedInterval,
            passiveFusedMaxUpdateDelay = config.triggerConfig.passiveFusedMaxUpdateDelay,
            passiveFusedMinUpdateInterval = config.triggerConfig.passiveFusedMinUpdateInterval,
            passiveFusedMinUpdateDistance = config.triggerConfig.passiveFusedMinUpdateDistance,
            passiveFusedWaitForAccurateLocation = config.triggerConfig.passiveFusedWaitForAccurateLocation,
            passiveFusedMaxUpdateAge = config.triggerConfig.passiveFusedMaxUpdateAge,
            passiveFusedMaxEventTime = config.triggerConfig.passiveFusedMaxWait,
            isRingerModeEnabled = config.triggerConfig.isRingerModeEnabled,
            sleepMaxEventTime = config.sleepConfig.sleepMaxWait,
            isStationEnabled = config.stationConfig.isStationEnable,
            stationRadius = config.stationConfig.radius,
            stationHighRadius = config.stationConfig.highRadius,
            stationMaxEventTime = config.stationConfig.stationMaxWait,
            isTimerEnabled = config.timerConfig.isTimerEnable,
            timerPeriod = config.timerConfig.delay,
            isUndefinedEnabled = config.triggerConfig.isUndefinedEnabled
        )

    private fun buildConfidenceConfig(config: ConfigAndroid): ConfidenceConfiguration =
        ConfidenceConfiguration(
            isConfidenceCheckEnabled = config.confidenceConfig.isCheckEnabled,
            sensorsWeight = config.confidenceConfig.sensorsWeight,
            reasonWeight = config.confidenceConfig.reasonWeight,
            sleepingWeight = config.confidenceConfig.sleepingWeight,
            wifiWeight = config.confidenceConfig.wifiWeight,
            staticGyroscopeConfidence = config.confidenceConfig.staticGyroscope,
            gyroscopeDifferenceChange = config.confidenceConfig.gyroscopeDifferenceFromPrevious,
            gyroscopeCurrentConfidenceChange = config.confidenceConfig.gyroscopeCurrentDifference,
            accelerometerDifferenceChange = config.confidenceConfig.accelerometerDifferenceFromPrevious,
            accelerometerCurrentConfidenceChange = config.confidenceConfig.accelerometerCurrentDifference,
            magneticFieldDifferenceChange = config.confidenceConfig.magneticDifferenceFromPrevious,
            magneticFieldCurrentConfidenceChange = config.confidenceConfig.magneticCurrentDifference,
            observeTime = config.confidenceConfig.observeTime,
            observeArraySize = config.confidenceConfig.minSize,
            sleepingConfidenceValue = config.confidenceConfig.sleepingConfidence,
            checksSleepTime = config.confidenceConfig.sleepingTrueDateDelta,
            trueSleepConfidence = config.confidenceConfig.startMonitoringConfidence
        )

    private fun buildProcessConfig(config: ConfigAndroid): ProcessConfiguration =
        ProcessConfiguration(
            killDelay = config.processConfig.killProcessDelay,
            stopDelay = config.processConfig.stopServiceDelay,
            wakeUpDelay = config.processConfig.workerNotificationDelay
        )

    private fun buildSessionConfig(config: ConfigAndroid): SessionConfiguration =
        SessionConfiguration(storeTime = config.sessionConfig.storeTime)

    /**
     * UNRECOGNIZED, a wire value this build's enum does not know, is treated as FUSED_PROVIDER
     * rather than failing the whole config. Only null reaches the else branch, and that throws.
     */
    private fun toLocationProvider(provider: AndroidCoordinatesProvider?): LocationProvider =
        when (provider) {
            AndroidCoordinatesProvider.FUSED -> LocationProvider.FUSED_PROVIDER
            AndroidCoordinatesProvider.LOCATION_MANAGER -> LocationProvider.LOCATION_MANAGER
            AndroidCoordinatesProvider.UNRECOGNIZED -> LocationProvider.FUSED_PROVIDER
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * UNRECOGNIZED folds into UNKNOWN, so both collapse to one entry in the sets built from them.
     * Only null reaches the else branch, and that throws.
     */
    private fun toActivityType(activity: Activity?): ActivityKind =
        when (activity) {
            Activity.IN_VEHICLE -> ActivityKind.IN_VEHICLE
            Activity.ON_BICYCLE -> ActivityKind.ON_BICYCLE
            Activity.ON_FOOT -> ActivityKind.ON_FOOT
            Activity.STILL -> ActivityKind.STILL
            Activity.UNKNOWN -> ActivityKind.UNKNOWN
            Activity.TILTING -> ActivityKind.TILTING
            Activity.WALKING -> ActivityKind.WALKING
            Activity.RUNNING -> ActivityKind.RUNNING
            Activity.UNRECOGNIZED -> ActivityKind.UNKNOWN
            else -> throw NoWhenBranchMatchedException()
        }
}
