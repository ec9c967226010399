package app.session

import features.FeaturesList
import geo.socket.SocketCommandType
import geo.socket.SocketData
import zaldatia.Activity
import zaldatia.AndroidCoordinatesProvider
import zaldatia.ConfigAndroid
import zaldatia.CustomPayload

/**
 * Stateless translator from raw socket messages to SessionEvent values. It holds no fields, so one
 * instance can serve any number of calls. Payloads are decoded only for the three command types
 * whose events need data; all other types map straight to an event without reading
 * socketData.data.
 */
internal class SocketCommandMapper {

    /**
     * Chooses the event purely from socketData.type. The when has no else branch, and as an
     * expression over an enum it must cover every SocketCommandType constant, so adding a constant
     * to that enum breaks compilation here until it is routed to a branch. Types this session
     * layer does not act on go to the Unsupported branch instead of being dropped.
     */
    fun parseSocketData(socketData: SocketData): SessionEvent =
        when (socketData.type) {
            SocketCommandType.START -> SessionEvent.Connected

            // The throwable on the socket data is forwarded unchanged, so whatever cause the
            // socket layer recorded for the stop reaches the Disconnected handler.
            SocketCommandType.STOP -> SessionEvent.Disconnected(socketData.throwable)

            // Needs a payload: a null data field yields Bad instead of a configuration event.
            SocketCommandType.UPDATE_PRODUCER_CONFIGURATION ->
                parseProducerConfig(socketData)

            SocketCommandType.LIVE_ON -> SessionEvent.RealtimeBegin

            SocketCommandType.LIVE_OFF -> SessionEvent.RealtimeEnd

            // The same null rule as the configuration command applies here. FeatureChanged and
            // Custom are produced only when data bytes are present.
            SocketCommandType.UPDATE_FEATURE -> parseFeatureUpdate(socketData)

            SocketCommandType.CUSTOM_COMMAND -> parseCustomCommand(socketData)

            SocketCommandType.GIVE_ME_DEBUG_INFO -> SessionEvent.DebugInfo

            // These commands are reported as Unsupported with their own type attached, so a
            // consumer can see which command arrived. Moving one out of this list needs a
            // dedicated branch above.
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
     * Decodes the payload as a ConfigAndroid message and fans it out into nine configuration
     * objects, one per builder below. A missing payload gives Bad tagged with
     * UPDATE_PRODUCER_CONFIGURATION. Bytes that are present but are not a valid message make
     * protobuf parseFrom throw, and that exception leaves this method rather than becoming Bad.
     */
    private fun parseProducerConfig(socketData: SocketData): SessionEvent =
        socketData.data?.let { data ->
            val config = ConfigAndroid.parseFrom(data)!!
            // The arguments are positional, so their order must match the parameter order of
            // SessionEvent.ConfigurationsChanged. Each builder reads only the decoded config, so
            // the order in which they are evaluated does not matter.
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
     * Decodes a FeaturesList and passes on its feature names list as it is, keeping order and any
     * repeated names. A null payload gives Bad tagged with UPDATE_FEATURE.
     */
    private fun parseFeatureUpdate(socketData: SocketData): SessionEvent =
        socketData.data?.let { data ->
            SessionEvent.FeatureChanged(FeaturesList.parseFrom(data).featureNamesList)
        } ?: SessionEvent.Bad(SocketCommandType.UPDATE_FEATURE)

    /**
     * Produces Custom only when the decoded payload bytes form valid UTF-8, so a consumer receives
     * text that matches the bytes exactly. A missing data field and invalid text both end in the
     * same Bad event, so callers cannot tell these two cases apart from the event alone.
     */
    private fun parseCustomCommand(socketData: SocketData): SessionEvent =
        socketData.data?.let { data ->
            val payload = CustomPayload.parseFrom(data)
            // Checked before conversion because toStringUtf8 would otherwise put replacement
            // characters in place of malformed sequences instead of failing. For example, a lone
            // 0xFF byte is not valid UTF-8 and goes to Bad.
            if (payload.payload.isValidUtf8) {
                SessionEvent.Custom(payload.payload.toStringUtf8())
            } else {
                SessionEvent.Bad(SocketCommandType.CUSTOM_COMMAND)
            }
        } ?: SessionEvent.Bad(SocketCommandType.CUSTOM_COMMAND)

    /**
     * Carries only the coordinate debug flag from the debug sub-message.
     */
    private fun buildDebugConfig(config: ConfigAndroid): DebugConfiguration = DebugConfiguration(
        coordinateEnabled = config.debugConfig.isCoordDebugEnabled
    )

    /**
     * Copies the fused live send criteria field by field from fusedLiveConfig, with no conversion
     * or defaults. An unset protobuf field therefore arrives as that field's protobuf default.
     */
    private fun buildFusedLiveConfig(config: ConfigAndroid): FilterConfiguration = FilterConfiguration(
        isEnabledValue = config.fusedLiveConfig.isEnabled,
        countNotSentLocationSendCriteriaValue = config.fusedLiveConfig.countNotSendedGeoSendCriteria,
        distanceSendCriteriaValue = config.fusedLiveConfig.distanceSendCriteria,
        accuracySendCriteriaValue = config.fusedLiveConfig.accuracySendCriteria,
        bearingChangeSendCriteriaValue = config.fusedLiveConfig.bearingChangeSendCriteria,
        bearingChangeSpeedSendCriteriaValue = config.fusedLiveConfig.bearingChangeSpeedSendCriteria
    )

    /**
     * Draws on two sub-messages: the delays come from connectionConfig, while sendMaxCount is
     * taken from geoStorageConfig's offline max count. randomDelay is not read from the
     * configuration at all and is 10000 on every update.
     */
    private fun buildConnectionConfig(config: ConfigAndroid): ConnectionConfiguration =
        ConnectionConfiguration(
            startDelay = config.connectionConfig.startDelay,
            stepDelay = config.connectionConfig.stepDelay,
            maxDelay = config.connectionConfig.maxDelay,
            realtimeDelay = config.connectionConfig.realtimeDelay,
            randomDelay = 10000L,
            sendMaxCount = config.geoStorageConfig.offlineMaxCount
        )

    /**
     * Enable flags and buffer sizes come mostly from monitoringConfig, sampling periods and the
     * step detector flag from sensorsDataConfig, and location request settings from
     * fusedDataConfig. Buffer sizes are converted with toInt for the target fields. Coordinate
     * sources are mapped and then deduplicated by toSet, with a fallback to the fused provider
     * when the set is empty. For example, an empty list gives {FUSED_PROVIDER}, [LOCATION_MANAGER,
     * LOCATION_MANAGER] gives {LOCATION_MANAGER}, and [FUSED, UNRECOGNIZED] gives
     * {FUSED_PROVIDER}. mainCoordinateSource is mapped on its own, with no empty fallback.
     */
    private fun buildMonitoringConfig(config: ConfigAndroid): MonitoringConfiguration =
        MonitoringConfiguration(
            restartDelay = config.monitoringConfig.restartDelay,
            isAccelerometerEnabled = config.monitoringConfig.isAccelerometerEnabled,
            accelerometerSamplingPeriodUs = config.sensorsDataConfig.accelerometerSamplingPeriodUs,
            accelerometerMaxSize = config.monitoringConfig.accelerometerMaxSize.toInt(),
            isActivityEnabled = config.monitoringConfig.isActivityEnabled,
            activityActualPeriod = config.monitoringConfig.activityActualPeriod,
            isBatteryEnabled = config.monitoringConfig.isBatteryEnabled,
            // Fused location priority codes: 100 high accuracy, 102 balanced, 104 low power
            coordinatePriority = when (config.fusedDataConfig.priority) {
                100 -> LocationPriority2.HIGH_ACCURACY
                102 -> LocationPriority2.BALANCED_POWER_ACCURACY
                // Any code other than the three listed, for example 101 or 0, maps to NO_POWER, so
                // an unexpected priority never throws here.
                104 -> LocationPriority2.LOW_POWER
                else -> LocationPriority2.NO_POWER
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
            gyroscopeSamplingPeriodUs = config.sensorsDataConfig.gyroscopeSamplingPeriodUs,
            gyroscopeMaxSize = config.monitoringConfig.gyroscopeMaxSize.toInt(),
            isLbsEnabled = config.monitoringConfig.isLbsEnabled,
            isLightEnabled = config.monitoringConfig.isLightEnabled,
            lightSamplingPeriodUs = config.sensorsDataConfig.lightSamplingPeriodUs,
            isMagneticEnabled = config.monitoringConfig.isMagneticEnabled,
            magneticSamplingPeriodUs = config.sensorsDataConfig.magneticSamplingPeriodUs,
            magneticMaxSize = config.monitoringConfig.magneticMaxSize.toInt(),
            isNetworkCoordinateEnabled = config.monitoringConfig.isNetworkLocationEnabled,
            networkCoordinateMinTime = config.monitoringConfig.networkLocationMinTime,
            networkCoordinateMinDistance = config.monitoringConfig.networkLocationMinDistance,
            isPressureEnabled = config.monitoringConfig.isPressureEnabled,
            pressureSamplingPeriodUs = config.sensorsDataConfig.pressureSamplingPeriodUs,
            isProximityEnabled = config.monitoringConfig.isProximityEnabled,
            proximitySamplingPeriodUs = config.sensorsDataConfig.proximitySamplingPeriodUs,
            isRingModeEnabled = config.monitoringConfig.isRingerModeEnabled,
            isStepsEnabled = config.monitoringConfig.isStepsEnabled,
            stepCounterSamplingPeriodUs = config.sensorsDataConfig.stepCounterSamplingPeriodUs,
            stepCounterLimit = config.sensorsDataConfig.stepCounterLimit,
            isStepDetectorEnabled = config.sensorsDataConfig.isStepDetectorEnable,
            isTemperatureEnabled = config.monitoringConfig.isTemperatureEnabled,
            temperatureSamplingPeriodUs = config.sensorsDataConfig.temperatureSamplingPeriodUs,
            isWifiEnabled = config.monitoringConfig.isWifiEnabled
        )

    /**
     * All stop criteria come from fusedLiveConfig except timeout, which is read from
     * timeoutDataConfig. The two enable flags at the end are copied next to the values they
     * govern, by timeout and by location.
     */
    private fun buildFusedLiveStopConfig(config: ConfigAndroid): StopConfiguration =
        StopConfiguration(
            locationCount = config.fusedLiveConfig.geoCountDontStopCriteria,
            filterCountTime = config.fusedLiveConfig.filterGeoCountTime,
            filterSize = config.fusedLiveConfig.filterLocationSize,
            distance = config.fusedLiveConfig.distanceStopCriteria,
            accuracy = config.fusedLiveConfig.accuracyDontStopCriteria,
            timeout = config.timeoutDataConfig.delay,
            isTimeoutEnabled = config.fusedLiveConfig.isByTimeoutEnabled,
            isLocationEnabled = config.fusedLiveConfig.isByLocationEnabled
        )

    /**
     * Gathers trigger settings from the activity, trigger, passive, sleep, station and timer
     * sub-messages. Both activity lists go through toActivityType and are then deduplicated, so
     * [WALKING, UNRECOGNIZED, UNKNOWN] becomes {WALKING, UNKNOWN}. Unlike coordinate sources, an
     * empty list stays an empty set.
     */
    private fun buildActivityConfig(config: ConfigAndroid): TriggerConfiguration =
        TriggerConfiguration(
            isActivityEnabled = config.activityConfig.isActivityEnable,
            activities = config.activityConfig.activitiesList
                .map { toActivityType(it) }
                .toSet(),
            activityMaxWait = config.activityConfig.activityMaxWait,
            activityMinTime = config.activityConfig.activityEventMaxWait,
            activityEventInterval = config.activityConfig.activityEventInterval,
            isActivityEventEnabled = config.triggerConfig.isActivityEventEnabled,
            activityEventActivities = config.triggerConfig.activityEventActivitiesCheckList
                .map { toActivityType(it) }
                .toSet(),
            activityEventLimit = config.triggerConfig.activityEventLimitValue,
            isPassiveEnabled = config.passiveConfig.isPassiveEnable,
            passiveMinTime = config.passiveConfig.minTime,
            passiveMinDistance = config.passiveConfig.minDistance,
            passiveMaxWait = config.passiveConfig.passiveMaxWait,
            isPassiveFusedEnabled = config.triggerConfig.isPassiveFusedEnabled,
            passiveFusedPriority = when (config.triggerConfig.passiveFusedPriority) {
                100 -> LocationPriority.HIGH_ACCURACY
                102 -> LocationPriority.BALANCED_POWER_ACCURACY
                // Uses the same code table as the monitoring priority but targets LocationPriority
                // instead of LocationPriority2. Keep the two tables in step if a code is added or
                // changed.
                104 -> LocationPriority.LOW_POWER
                else -> LocationPriority.NO_POWER
            },
            passiveFusedInterval = config.triggerConfig.passiveFusedInterval,
            passiveFusedMaxUpdateDelay = config.triggerConfig.passiveFusedMaxUpdateDelay,
            passiveFusedMinUpdateInterval = config.triggerConfig.passiveFusedMinUpdateInterval,
            passiveFusedMinUpdateDistance = config.triggerConfig.passiveFusedMinUpdateDistance,
            isPassiveFusedAccuracyEnabled = config.triggerConfig.passiveFusedWaitForAccurateLocation,
            passiveFusedMaxUpdateAge = config.triggerConfig.passiveFusedMaxUpdateAge,
            passiveFusedMaxWait = config.triggerConfig.passiveFusedMaxWait,
            isRingModeEnabled = config.triggerConfig.isRingerModeEnabled,
            sleepEventMaxWait = config.sleepConfig.sleepMaxWait,
            isStationEnabled = config.stationConfig.isStationEnable,
            stationLowRadius = config.stationConfig.radius,
            stationHighRadius = config.stationConfig.highRadius,
            stationMaxWait = config.stationConfig.stationMaxWait,
            isTimerEnabled = config.timerConfig.isTimerEnable,
            timerDelay = config.timerConfig.delay,
            isUndefinedEnabled = config.triggerConfig.isUndefinedEnabled
        )

    /**
     * A straight field copy from confidenceConfig; no value is scaled, clamped or defaulted.
     */
    private fun buildConfidenceConfig(config: ConfigAndroid): ConfidenceConfiguration =
        ConfidenceConfiguration(
            isCheckEnabledFlag = config.confidenceConfig.isCheckEnabled,
            sensorsWeight = config.confidenceConfig.sensorsWeight,
            reasonWeightLevel = config.confidenceConfig.reasonWeight,
            sleepingWeight = config.confidenceConfig.sleepingWeight,
            wifiWeight = config.confidenceConfig.wifiWeight,
            staticGyroscope = config.confidenceConfig.staticGyroscope,
            gyroscopeDifferenceFromPreviousLevel = config.confidenceConfig.gyroscopeDifferenceFromPrevious,
            gyroscopeCurrentDifferenceLevel = config.confidenceConfig.gyroscopeCurrentDifference,
            accelerometerDifferenceFromPreviousLevel = config.confidenceConfig.accelerometerDifferenceFromPrevious,
            accelerometerCurrentDifferenceLevel = config.confidenceConfig.accelerometerCurrentDifference,
            magneticDifferenceFromPreviousLevel = config.confidenceConfig.magneticDifferenceFromPrevious,
            magneticCurrentDifferenceLevel = config.confidenceConfig.magneticCurrentDifference,
            observeSensorTimeLevel = config.confidenceConfig.observeTime,
            minSizeLevel = config.confidenceConfig.minSize,
            sleepingConfidence = config.confidenceConfig.sleepingConfidence,
            sleepingTrueDateDelta = config.confidenceConfig.sleepingTrueDateDelta,
            startMonitoringConfidence = config.confidenceConfig.startMonitoringConfidence
        )

    /**
     * Copies the three process delays without conversion.
     */
    private fun buildProcessConfig(config: ConfigAndroid): ProcessConfiguration =
        ProcessConfiguration(
            killProcessDelayValue = config.processConfig.killProcessDelay,
            stopServiceDelayValue = config.processConfig.stopServiceDelay,
            workerNotificationDelayValue = config.processConfig.workerNotificationDelay
        )

    /**
     * Only the store time is carried over from sessionConfig.
     */
    private fun buildSessionConfig(config: ConfigAndroid): SessionConfiguration =
        SessionConfiguration(storeTimeValue = config.sessionConfig.storeTime)

    /**
     * Maps the protobuf coordinate provider enum. UNRECOGNIZED, which protobuf uses for numbers
     * outside this client's enum, falls back to the fused provider. Null matches no listed
     * constant and reaches the else branch, which throws NoWhenBranchMatchedException.
     */
    private fun toLocationProvider(provider: AndroidCoordinatesProvider?): LocationProvider =
        when (provider) {
            AndroidCoordinatesProvider.FUSED -> LocationProvider.FUSED_PROVIDER
            AndroidCoordinatesProvider.LOCATION_MANAGER -> LocationProvider.LOCATION_MANAGER
            AndroidCoordinatesProvider.UNRECOGNIZED -> LocationProvider.FUSED_PROVIDER
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * UNRECOGNIZED folds into UNKNOWN, so an activity number outside this client's enum becomes
     * UNKNOWN rather than an error. Null throws NoWhenBranchMatchedException through the else
     * branch, as in toLocationProvider.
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
