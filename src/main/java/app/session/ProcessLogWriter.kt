/*
 * Turns monitoring processes, each holding sessions and their sensor snapshots, into protobuf
 * messages and writes each one to a text log file as a single Base64 line. A caller writes the
 * header once; then, for each process, it calls startProcess, adds sessions and empty sessions to
 * the one pending builder, and calls flushProcess to encode and write that process. getFileSizeKb
 * closes the streams, so it must come last. The private build methods translate the app's own
 * trigger, finish-reason, health-check, filter, coordinate and sensor models into the matching
 * protobuf builders. They copy every Date as epoch milliseconds and set nullable values only when
 * present. The pending builder and the open writer are the state shared between calls.
 */
package app.session

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Date
import org.nordatra.geo.log.Accelerometer
import org.nordatra.geo.log.Activity
import org.nordatra.geo.log.ActivityType
import org.nordatra.geo.log.ActivityWithConfidence
import org.nordatra.geo.log.Battery
import org.nordatra.geo.log.CellInfo
import org.nordatra.geo.log.ConnectionState
import org.nordatra.geo.log.Coordinate
import org.nordatra.geo.log.CoordinateSource
import org.nordatra.geo.log.EmptySession
import org.nordatra.geo.log.ExceptionRecord
import org.nordatra.geo.log.FilterStatus
import org.nordatra.geo.log.FilterStatusAccuracy
import org.nordatra.geo.log.FilterStatusCourse
import org.nordatra.geo.log.FilterStatusDistance
import org.nordatra.geo.log.FilterStatusDistanceFiltered
import org.nordatra.geo.log.FilterStatusMany
import org.nordatra.geo.log.FinishReason
import org.nordatra.geo.log.FinishReasonDistance
import org.nordatra.geo.log.FinishReasonException
import org.nordatra.geo.log.FinishReasonTimeout
import org.nordatra.geo.log.Gps
import org.nordatra.geo.log.Gyroscope
import org.nordatra.geo.log.HealthCheckStatus
import org.nordatra.geo.log.HealthCheckStatusConfidenceCheck
import org.nordatra.geo.log.HealthCheckStatusNoEnoughSensors
import org.nordatra.geo.log.HealthCheckStatusSensorDisabled
import org.nordatra.geo.log.Lbs
import org.nordatra.geo.log.Light
import org.nordatra.geo.log.Location
import org.nordatra.geo.log.Magnetic
import org.nordatra.geo.log.MonitoringState
import org.nordatra.geo.log.Pressure
import org.nordatra.geo.log.Process
import org.nordatra.geo.log.Proximity
import org.nordatra.geo.log.RealtimeState
import org.nordatra.geo.log.Reason
import org.nordatra.geo.log.SatelliteInfo
import org.nordatra.geo.log.SentInfo
import org.nordatra.geo.log.SentInfoResponse
import org.nordatra.geo.log.Session
import org.nordatra.geo.log.Steps
import org.nordatra.geo.log.Temperature
import org.nordatra.geo.log.Trigger
import org.nordatra.geo.log.TriggerActivity
import org.nordatra.geo.log.TriggerApplication
import org.nordatra.geo.log.TriggerPassive
import org.nordatra.geo.log.TriggerPush
import org.nordatra.geo.log.TriggerStation
import org.nordatra.geo.log.TriggerTimer
import org.nordatra.geo.log.TriggerUndefined
import org.nordatra.geo.log.Wifi
import java.util.Base64
import app.session.FinishReason as FinishReason2
import org.nordatra.geo.producer.domain.model.session.Trigger as Trigger2

/**
 * Opening the file happens in the constructor, through the property initialisers below. Kotlin
 * runs those initialisers top to bottom even though some are declared after methods.
 */
class ProcessLogWriter(private val file: File) {

    /**
     * Builder for the process being assembled. It is null before the first startProcess and again
     * after each flushProcess. While it is null, the session adders do nothing and flushProcess
     * throws.
     */
    private var pendingProcess: Process.Builder? = null

    fun writeHeader(date: Date) {
        // The header is three lines: this fixed literal, the given date in epoch milliseconds, and
        // a blank line. Nothing is flushed here. The header reaches disk with the first
        // flushProcess, or when getFileSizeKb closes the writer.
        writer.appendLine("4.143")
        writer.appendLine(date.time.toString())
        writer.appendLine()
    }

    /**
     * Starts a new process record. A builder that is still pending is replaced and its sessions
     * are never written, so flushProcess must run before the next startProcess.
     */
    fun startProcess(process: ProcessRecord) {
        val builder =
            Process.newBuilder().setId(process.id).setCreateDate(process.createDate.time)
                .setStandbyBucket(process.standbyBucket).setApplicationVersion(process.appVersion)
        // finishDate is optional. When it is null the field is not set at all.
        process.finishDate?.also { builder.finishDate = it.time }

        // From here until flushProcess, addSession and addEmptySession attach to this builder.
        pendingProcess = builder
    }

    /**
     * FileOutputStream without an append flag truncates the file. Any earlier content is therefore
     * lost as soon as the writer is constructed, not when the first write happens.
     */
    private val fileStream: FileOutputStream = FileOutputStream(file)
    /**
     * All text passes through this UTF-8 writer. It buffers output, so bytes reach the file only
     * on flush or close.
     */
    private val writer: OutputStreamWriter = OutputStreamWriter(fileStream, "UTF-8")

    fun addEmptySession(sessionId: Long) {
        // An empty session carries only its id. If no process has been started, the call is
        // ignored without any error.
        pendingProcess?.also { it.addEmptySession(EmptySession.newBuilder().setId(sessionId).build()) }
    }

    fun addSession(sessionInfo: SessionInfo) {
        // Without a pending process the session is dropped silently. It is not queued for a later
        // process.
        val process = pendingProcess ?: return

        // The id, the creation time in epoch millis, the trigger and the latest monitoring state
        // are always set. The optional parts below are set only when non-null.
        val builder = Session.newBuilder().setId(sessionInfo.sessionId)
            .setCreateDate(sessionInfo.createDate.time)
            .setTrigger(buildTrigger(sessionInfo.sessionTrigger))
            .setLatestMonitoringState(buildMonitoringState(sessionInfo.monitoringState))

        sessionInfo.finishDate?.also { builder.finishDate = it.time }
        // Each finish-reason variant fills exactly one sub-message of a fresh FinishReason.
        // NoActual is an object, so it is matched by equality and recorded as a true flag instead
        // of a sub-message.
        sessionInfo.finishReason?.also {
            when (it) {
                is FinishReason2.Distance -> {
                    // Copies both distance and distanceStopCriteria, so the log keeps the measured
                    // value next to the criterion value.
                    builder.finishReason = FinishReason.newBuilder().setDistance(
                        FinishReasonDistance.newBuilder().setDistance(it.distance)
                            .setDistanceStopCriteria(it.distanceStopCriteria).build()
                    ).build()
                }
                FinishReason2.NoActual -> {
                    builder.finishReason = FinishReason.newBuilder().setNoActual(true).build()
                }
                is FinishReason2.Timeout -> {
                    builder.finishReason = FinishReason.newBuilder().setTimeout(
                        FinishReasonTimeout.newBuilder().setTimeout(it.timeout).build()
                    ).build()
                }
                is FinishReason2.Exception -> {
                    builder.finishReason = FinishReason.newBuilder().setException(
                        FinishReasonException.newBuilder().setMessage(it.message).build()
                    ).build()
                }
            }
        }
        // The source value isBatteryEnabled is stored in the field isBatteryOptimizationEnabled.
        // When it is null, nothing is set.
        sessionInfo.isBatteryEnabled?.also {
            builder.isBatteryOptimizationEnabled = it
        }
        // Present only when a health check produced a status. The conversion is delegated so that
        // its large field mapping stays separate.
        sessionInfo.healthCheckStatus?.also { status ->
            builder.healthCheckStatus = buildHealthCheckStatus(status)
        }

        // Sessions are appended in call order. The written process lists them in the order
        // addSession was called.
        process.addSession(builder)
    }

    /**
     * Maps a health-check result onto the protobuf message by setting exactly one field per
     * variant. The two object cases become true flags, and the three data cases become
     * sub-messages. ConfidenceCheck copies every weight, confidence, sensor reading and per-axis
     * value one to one, with the setter names matching the source property names.
     */
    private fun buildHealthCheckStatus(status: HealthCheckStatus2): HealthCheckStatus {
        return HealthCheckStatus.newBuilder().apply {
            when (status) {
                HealthCheckStatus2.CheckDisabled -> checkDisabled = true
                HealthCheckStatus2.NoPreviousLocation -> noPreviousLocation = true
                is HealthCheckStatus2.SensorDisabled -> sensorDisabled =
                    HealthCheckStatusSensorDisabled.newBuilder()
                        .setIsAccelerometerEnabled(status.isAccelerometerEnabled)
                        .setIsGyroscopeEnabled(status.isGyroscopeEnabled)
                        .setIsMagneticEnabled(status.isMagneticEnabled).build()
                is HealthCheckStatus2.NoEnoughSensors -> noEnoughSensors =
                    HealthCheckStatusNoEnoughSensors.newBuilder()
                        .setPreviousAccelerometerSize(status.previousAccelerometerSize)
                        .setPreviousGyroscopeSize(status.previousGyroscopeSize)
                        .setPreviousMagneticSize(status.previousMagneticSize)
                        .setCurrentAccelerometerSize(status.currentAccelerometerSize)
                        .setCurrentGyroscopeSize(status.currentGyroscopeSize)
                        .setCurrentMagneticSize(status.currentMagneticSize)
                        .setMinSize(status.minSize).build()
                is HealthCheckStatus2.ConfidenceCheck -> confidenceCheck =
                    HealthCheckStatusConfidenceCheck.newBuilder().setSensorCount(status.sensorCount)
                        .addAllReasons(status.reasons.map {
                            // Each reason code maps to the Reason constant of the same name. This
                            // when is the lambda's result, so it must cover every ReasonCode
                            // value. Adding a code needs a branch here and a matching constant, or
                            // the code stops compiling.
                            when (it) {
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.GYROSCOPE_WAS_CHANGED_FROM_PREVIOUS -> Reason.GYROSCOPE_WAS_CHANGED_FROM_PREVIOUS
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.CURRENT_GYROSCOPE_IS_CHANGED -> Reason.CURRENT_GYROSCOPE_IS_CHANGED
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.ACCELEROMETER_WAS_CHANGED_FROM_PREVIOUS -> Reason.ACCELEROMETER_WAS_CHANGED_FROM_PREVIOUS
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.CURRENT_ACCELEROMETER_IS_CHANGED -> Reason.CURRENT_ACCELEROMETER_IS_CHANGED
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.MAGNETOMETER_WAS_CHANGED_FROM_PREVIOUS -> Reason.MAGNETOMETER_WAS_CHANGED_FROM_PREVIOUS
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.CURRENT_MAGNETOMETER_IS_CHANGED -> Reason.CURRENT_MAGNETOMETER_IS_CHANGED
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.WIFI_IS_SAME_TO_PREVIOUS -> Reason.WIFI_IS_SAME_TO_PREVIOUS
                                HealthCheckStatus2.ConfidenceCheck.ReasonCode.REASON_IS_TIMER -> Reason.REASON_IS_TIMER
                            }
                        }).setTrigger(status.trigger)
                        .setTriggerWeight(status.triggerWeight)
                        .setSleeping(status.sleeping)
                        .setSleepingWeight(status.sleepingWeight).setWifi(status.wifi)
                        .setWifiWeight(status.wifiWeight)
                        .setPreviousGyroscope(status.previousGyroscope)
                        .setCurrentGyroscope(status.currentGyroscope)
                        .setPreviousAccelerometer(status.previousAccelerometer)
                        .setCurrentAccelerometer(status.currentAccelerometer)
                        .setPreviousMagnetic(status.previousMagnetic)
                        .setCurrentMagnetic(status.currentMagnetic)
                        .setSensorsWeight(status.sensorsWeight)
                        .setStaticGyroscopeX(status.staticGyroscopeX)
                        .setStaticGyroscopeY(status.staticGyroscopeY)
                        .setStaticGyroscopeZ(status.staticGyroscopeZ)
                        .setDynamicGyroscopeX(status.dynamicGyroscopeX)
                        .setDynamicGyroscopeY(status.dynamicGyroscopeY)
                        .setDynamicGyroscopeZ(status.dynamicGyroscopeZ)
                        .setDynamicGyroscopeXFromPrevious(status.dynamicGyroscopeXFromPrevious)
                        .setDynamicGyroscopeYFromPrevious(status.dynamicGyroscopeYFromPrevious)
                        .setDynamicGyroscopeZFromPrevious(status.dynamicGyroscopeZFromPrevious)
                        .setDynamicAccelerometerX(status.dynamicAccelerometerX)
                        .setDynamicAccelerometerY(status.dynamicAccelerometerY)
                        .setDynamicAccelerometerZ(status.dynamicAccelerometerZ)
                        .setDynamicAccelerometerXFromPrevious(status.dynamicAccelerometerXFromPrevious)
                        .setDynamicAccelerometerYFromPrevious(status.dynamicAccelerometerYFromPrevious)
                        .setDynamicAccelerometerZFromPrevious(status.dynamicAccelerometerZFromPrevious)
                        .setDynamicMagneticX(status.dynamicMagneticX)
                        .setDynamicMagneticY(status.dynamicMagneticY)
                        .setDynamicMagneticZ(status.dynamicMagneticZ)
                        .setDynamicMagneticXFromPrevious(status.dynamicMagneticXFromPrevious)
                        .setDynamicMagneticYFromPrevious(status.dynamicMagneticYFromPrevious)
                        .setDynamicMagneticZFromPrevious(status.dynamicMagneticZFromPrevious)
                        .setConfidence(status.confidence)
                        .setStartMonitoringConfidence(status.startMonitoringConfidence)
                        .setIsStartMonitoring(status.isStartMonitoring)
                        .build()
            }
        }.build()
    }

    /**
     * Converts the session trigger into a Trigger message with exactly one field set. Variants
     * that carry data get sub-messages, and the rest become true flags.
     */
    private fun buildTrigger(sessionTrigger: Trigger2): Trigger {
        val builder = Trigger.newBuilder()
        when (sessionTrigger) {
            is Trigger2.Activity -> {
                builder.activity =
                    TriggerActivity.newBuilder().setActivity(
                        when (sessionTrigger.activity) {
                            // Activity types map to the protobuf constant of identical name. As an
                            // expression, this when must list every ActivityType2 value.
                            ActivityType2.IN_VEHICLE -> ActivityType.IN_VEHICLE
                            ActivityType2.ON_BICYCLE -> ActivityType.ON_BICYCLE
                            ActivityType2.ON_FOOT -> ActivityType.ON_FOOT
                            ActivityType2.STILL -> ActivityType.STILL
                            ActivityType2.UNKNOWN -> ActivityType.UNKNOWN
                            ActivityType2.TILTING -> ActivityType.TILTING
                            ActivityType2.WALKING -> ActivityType.WALKING
                            ActivityType2.RUNNING -> ActivityType.RUNNING
                        }
                    ).build()
            }
            is Trigger2.Application -> {
                // Only the reason is kept for an application trigger.
                builder.application =
                    TriggerApplication.newBuilder().setReason(sessionTrigger.reason).build()
            }
            // Boot and Listener carry no data, so a flag alone records which one fired.
            Trigger2.Boot -> {
                builder.boot = true
            }
            Trigger2.Listener -> {
                builder.listener = true
            }
            is Trigger2.Passive -> {
                // A passive trigger keeps its latitude, longitude and accuracy. A station trigger
                // keeps only latitude and longitude.
                builder.passive = TriggerPassive.newBuilder().setLatitude(sessionTrigger.latitude)
                    .setLongitude(sessionTrigger.longitude).setAccuracy(sessionTrigger.accuracy)
                    .build()
            }
            is Trigger2.Push -> {
                // Only the push id is written for push triggers.
                builder.push = TriggerPush.newBuilder().setPushId(sessionTrigger.pushId).build()
            }
            is Trigger2.Station -> {
                builder.station =
                    TriggerStation.newBuilder().setLatitude(sessionTrigger.latitude)
                        .setLongitude(sessionTrigger.longitude).build()
            }
            is Trigger2.Timer -> {
                // The timer's Date is stored as epoch milliseconds.
                builder.timer =
                    TriggerTimer.newBuilder().setTime(sessionTrigger.time.time).build()
            }
            is Trigger2.Undefined -> {
                // Free text of an undefined trigger is copied unchanged.
                builder.undefined =
                    TriggerUndefined.newBuilder().setText(sessionTrigger.text).build()
            }
            // Unknown, ActivityEvent and RingMode all collapse to the same unknown flag. The log
            // cannot tell these three apart, and any data the last two carry is not written.
            Trigger2.Unknown -> builder.unknown = true
            is Trigger2.ActivityEvent -> builder.unknown = true
            is Trigger2.RingMode -> builder.unknown = true
        }
        return builder.build()
    }

    // Место записи в лог для обработанных данных о мониторинге
    @Throws(IOException::class)
    fun flushProcess() {
        // Throws if no startProcess preceded this call, for example when flushProcess runs twice
        // in a row. The exception is a plain Exception, not an IOException.
        val process = pendingProcess ?: throw Exception("Bad order")
        val builtProcess = process.build() ?: throw Exception("Bad order")
        // The pending builder is cleared before writing. If the write below fails, the process is
        // already gone, and a retry throws Bad order instead of writing the process twice.
        pendingProcess = null
        val bytes = builtProcess.toByteArray()
        // The basic encoder inserts no line breaks, so each process takes exactly one text line.
        // For example, 10 protobuf bytes become 16 characters, padding included.
        val base64Bytes = Base64.getEncoder().encodeToString(bytes)
        writer.appendLine(base64Bytes)
        // A blank line follows every record, just as one follows the header. Records in the file
        // are therefore separated by empty lines.
        writer.appendLine()
        // Flushing here writes this record, and also any header still in the buffer, to the file.
        writer.flush()
    }

    /**
     * Closes the writer and the stream before measuring, so that buffered text is counted. This
     * must be the last call, because a later write or flush fails on the closed writer.
     */
    fun getFileSizeKb(): Int {
        writer.close()

        fileStream.close()

        // The result is whole kilobytes, rounded down. For example, 2047 bytes gives 1, and
        // anything under 1024 bytes gives 0.
        return (file.length() / 1024).toInt()
    }

    /**
     * Builds the monitoring snapshot by mapping each sensor list to its protobuf list. Element
     * order is kept, and an empty source list becomes an empty repeated field.
     */
    private fun buildMonitoringState(monitoringState: MonitoringState2): MonitoringState {
        return MonitoringState.newBuilder()
            .addAllAccelerometer(buildAccelerometers(monitoringState.accelerometers))
            .addAllActivity(buildActivities(monitoringState.activities))
            .addAllBattery(buildBatteries(monitoringState.batteries))
            .addAllGps(buildGpsList(monitoringState.gpsList))
            .addAllGyroscope(buildGyroscopes(monitoringState.gyroscopes))
            .addAllLbs(buildLbsList(monitoringState.lbsList))
            .addAllLight(buildLights(monitoringState.lights))
            .addAllMagnetic(buildMagnetics(monitoringState.magnetics))
            .addAllPressure(buildPressures(monitoringState.pressures))
            .addAllProximity(buildProximities(monitoringState.proximities))
            .addAllSteps(buildSteps(monitoringState.stepsList))
            .addAllTemperature(buildTemperatures(monitoringState.temperatures))
            .addAllWifi(buildWifis(monitoringState.wifis)).build()
    }

    /**
     * This and the other sample mappers below copy index, the date as epoch millis and the
     * readings unchanged, one message per list element.
     */
    private fun buildAccelerometers(accelerometers: List<Accelerometer2>): List<Accelerometer> =
        accelerometers.map {
            Accelerometer.newBuilder().setIndex(it.index).setDate(it.date.time).setX(it.x)
                .setY(it.y).setZ(it.z).build()
        }

    /**
     * An activity keeps two Date values as millis plus elapsedRealtimeMillis. Its
     * type-to-confidence map becomes a list of type and confidence pairs, in the map's iteration
     * order.
     */
    private fun buildActivities(activities: List<ActivityRecord>): List<Activity> =
        activities.map { activity ->
            Activity.newBuilder().setIndex(activity.index).setDate(activity.date.time)
                .setTime(activity.time.time).setElapsedRealtimeMillis(activity.elapsedRealtimeMillis)
                .addAllActivityWithConfidence(activity.activitiesWithConfidences.map { entry ->
                    ActivityWithConfidence.newBuilder().setType(
                        when (entry.key) {
                            // The same name-for-name activity mapping as in buildTrigger. Both
                            // places need updating when a type is added.
                            ActivityType2.IN_VEHICLE -> ActivityType.IN_VEHICLE
                            ActivityType2.ON_BICYCLE -> ActivityType.ON_BICYCLE
                            ActivityType2.ON_FOOT -> ActivityType.ON_FOOT
                            ActivityType2.STILL -> ActivityType.STILL
                            ActivityType2.UNKNOWN -> ActivityType.UNKNOWN
                            ActivityType2.TILTING -> ActivityType.TILTING
                            ActivityType2.WALKING -> ActivityType.WALKING
                            ActivityType2.RUNNING -> ActivityType.RUNNING
                        }
                    ).setConfidence(entry.value).build()
                }).build()
        }

    /**
     * The charging flag and level are copied as they are.
     */
    private fun buildBatteries(batteries: List<BatteryEvent>): List<Battery> = batteries.map {
        Battery.newBuilder().setIndex(it.index).setDate(it.date.time)
            .setIsCharging(it.isCharging).setLevel(it.level).build()
    }

    /**
     * Connection states, like exceptions and realtime states below, carry only a date and one
     * value, with no index.
     */
    private fun buildConnectionStates(connectionStates: List<ConnectionState2>): List<ConnectionState> =
        connectionStates.map {
            ConnectionState.newBuilder().setDate(it.date.time)
                .setIsConnected(it.isConnected).build()
        }

    private fun buildExceptions(exceptions: List<ExceptionRecord2>): List<ExceptionRecord> =
        exceptions.map {
            ExceptionRecord.newBuilder().setDate(it.date.time).setMessage(it.message).build()
        }

    /**
     * Each GPS entry nests its satellite list. maxSatellites and timeToFirstFix sit on the entry
     * itself.
     */
    private fun buildGpsList(gpsList: List<Gps2>): List<Gps> = gpsList.map { gps ->
        Gps.newBuilder().setIndex(gps.index).setDate(gps.date.time)
            .setMaxSatellites(gps.maxSatellites).setTimeToFirstFix(gps.timeToFirstFix)
            .addAllSatelliteInfo(gps.satelliteInfos.map {
                // Every satellite field is copied unchanged, including type, prn, snr, elevation
                // and azimuth.
                SatelliteInfo.newBuilder().setType(it.type)
                    .setHasEphemeris(it.hasEphemeris).setHasAlmanac(it.hasAlmanac)
                    .setUsedInFix(it.usedInFix).setPrn(it.prn).setSnr(it.snr)
                    .setElevation(it.elevation).setAzimuth(it.azimuth).build()
            }).build()
    }

    private fun buildGyroscopes(gyroscopes: List<GyroscopeSample>): List<Gyroscope> =
        gyroscopes.map {
            Gyroscope.newBuilder().setIndex(it.index).setDate(it.date.time)
                .setX(it.x).setY(it.y).setZ(it.z).build()
        }

    /**
     * Each LBS sample nests its list of cell entries, built in source order.
     */
    private fun buildLbsList(lbsList: List<LbsSample>): List<Lbs> = lbsList.map { lbs ->
        Lbs.newBuilder().setIndex(lbs.index).setDate(lbs.date.time).addAllCellInfo(
            lbs.cellInfos.map {
                // type and the additionalInfo map are always set. The four optional fields are set
                // only when non-null.
                CellInfo.newBuilder().setType(it.type).putAllAdditionalInfo(it.additionalInfo)
                    .also { builder ->
                        it.carrierName?.also { builder.carrierName = it }
                        it.mcc?.also { builder.mcc = it }
                        it.mnc?.also { builder.mnc = it }
                        // dbm is converted with toInt before it is stored.
                        it.dbm?.also { builder.dbm = it.toInt() }
                    }.build()
            }
        ).build()
    }

    /**
     * Illuminance is copied as it is.
     */
    private fun buildLights(lights: List<LightEntity>): List<Light> = lights.map {
        Light.newBuilder().setIndex(it.index).setDate(it.date.time)
            .setIlluminance(it.illuminance).build()
    }

    /**
     * Builds a full location: coordinate, filter status, and a nested monitoring state through
     * buildMonitoringState, plus sentInfo only when present.
     */
    private fun buildLocations(locations: List<LocationEntity>): List<Location> =
        locations.map {
            Location.newBuilder().setId(it.id).setIndex(it.index).setDate(it.date.time)
                .setCoordinate(buildCoordinate(it.coordinate))
                .setFilterStatus(buildFilterStatus(it.filterStatus))
                .setMonitoringState(buildMonitoringState(it.monitoringState)).also { location ->
                    it.sentInfo?.also { sentInfo ->
                        val builder =
                            SentInfo.newBuilder().setSessionId(sentInfo.sessionId)
                                .setDate(sentInfo.date.time).also { info ->
                                    info.response = when (sentInfo.response) {
                                        // ACCEPTED is the only response code. The when is an
                                        // assignment value, so it must cover every code, and a new
                                        // code needs a branch here.
                                        LocationEntity.SentInfo.ResponseCode.ACCEPTED -> SentInfoResponse.ACCEPTED
                                    }
                                }
                        // location is the outer Location builder passed into also, so the SentInfo
                        // lands on the location itself.
                        location.setSentInfo(builder.build())
                    }
                }.build()
        }

    private fun buildMagnetics(magnetics: List<MagneticSample>): List<Magnetic> =
        magnetics.map {
            // Magnetic samples have the same x, y and z layout as accelerometer and gyroscope
            // samples.
            Magnetic.newBuilder().setIndex(it.index).setDate(it.date.time).setX(it.x)
                .setY(it.y).setZ(it.z).build()
        }

    private fun buildPressures(pressures: List<PressureReading>): List<Pressure> =
        pressures.map {
            // The pressure value is copied unchanged.
            Pressure.newBuilder().setIndex(it.index).setDate(it.date.time)
                .setPressure(it.pressure).build()
        }

    private fun buildProximities(proximities: List<ProximityEvent>): List<Proximity> =
        proximities.map {
            // The proximity value is copied unchanged.
            Proximity.newBuilder().setIndex(it.index).setDate(it.date.time)
                .setProximity(it.proximity).build()
        }

    private fun buildRealtimeStates(realtimeStates: List<RealtimeState2>): List<RealtimeState> =
        realtimeStates.map {
            // Only the date and the realtime flag are kept.
            RealtimeState.newBuilder().setDate(it.date.time)
                .setIsRealtime(it.isRealtime).build()
        }

    private fun buildSteps(stepsList: List<StepsEntity>): List<Steps> = stepsList.map {
        // The step count is copied with its index and date.
        Steps.newBuilder().setIndex(it.index).setDate(it.date.time).setSteps(it.steps).build()
    }

    private fun buildTemperatures(temperatures: List<TemperatureRecord>): List<Temperature> =
        temperatures.map {
            // The temperature value is copied unchanged.
            Temperature.newBuilder().setIndex(it.index).setDate(it.date.time)
                .setTemperature(it.temperature).build()
        }

    private fun buildWifis(wifis: List<WifiScanSample>): List<Wifi> = wifis.map {
        // The SSID, MAC and level of each scan result are copied as they are.
        Wifi.newBuilder().setIndex(it.index).setDate(it.date.time).setSsid(it.ssid)
            .setMac(it.mac).setLevel(it.level).build()
    }

    /**
     * Sets one field per filter status. Object variants become true flags, and variants with a
     * value become sub-messages.
     */
    private fun buildFilterStatus(filterStatus: FilterStatus2): FilterStatus {
        val builder = FilterStatus.newBuilder()
        when (filterStatus) {
            FilterStatus2.Realtime -> builder.realtime = true
            is FilterStatus2.Distance -> builder.distance =
                FilterStatusDistance.newBuilder().setDistance(filterStatus.distance).build()
            FilterStatus2.FilterDisabled -> builder.filterDisabled = true
            is FilterStatus2.Accuracy -> builder.accuracy =
                FilterStatusAccuracy.newBuilder().setAccuracy(filterStatus.accuracy).build()
            is FilterStatus2.Course -> builder.course =
                FilterStatusCourse.newBuilder().setBearing(filterStatus.bearing).build()
            is FilterStatus2.Many -> builder.many =
                FilterStatusMany.newBuilder().setCount(filterStatus.count).build()
            FilterStatus2.First -> builder.first = true
            is FilterStatus2.DistanceFiltered -> builder.distanceFiltered =
                FilterStatusDistanceFiltered.newBuilder().setDistance(filterStatus.distance)
                    .build()
            FilterStatus2.Filtered -> builder.filtered = true
            FilterStatus2.HealthCheck -> builder.healthCheck = true
        }
        return builder.build()
    }

    /**
     * Always sets index, date, position, provider, time and source. The nine nullable fields are
     * set only when present, so a missing value stays unset.
     */
    private fun buildCoordinate(coordinate: Coordinate2): Coordinate {
        val builder = Coordinate.newBuilder().setIndex(coordinate.index)
            .setDate(coordinate.date.time).setLatitude(coordinate.latitude)
            .setLongitude(coordinate.longitude).setProvider(coordinate.provider)
            .setTime(coordinate.time).setSource(
                when (coordinate.source) {
                    // The two LocationProvider values map by name. The when is an expression, so
                    // it must stay exhaustive.
                    LocationProvider.FUSED_PROVIDER -> CoordinateSource.FUSED_PROVIDER
                    LocationProvider.LOCATION_MANAGER -> CoordinateSource.LOCATION_MANAGER
                }
            )

        coordinate.altitude?.also { builder.altitude = it }
        coordinate.accuracy?.also { builder.accuracy = it }
        coordinate.bearing?.also { builder.bearing = it }
        // Nanosecond values are copied without unit conversion, unlike the Date fields.
        coordinate.elapsedRealtimeUncertaintyNanos?.also {
            builder.elapsedRealtimeUncertaintyNanos = it
        }
        coordinate.speed?.also { builder.speed = it }
        coordinate.speedAccuracyMetersPerSecond?.also {
            builder.speedAccuracyMetersPerSecond = it
        }
        coordinate.verticalAccuracyMeters?.also {
            builder.verticalAccuracyMeters = it
        }
        coordinate.bearingAccuracyDegrees?.also {
            builder.bearingAccuracyDegrees = it
        }
        coordinate.elapsedRealtimeNanos?.also {
            builder.elapsedRealtimeNanos = it
        }

        // Built immediately, so the returned Coordinate is independent of later builder changes.
        return builder.build()
    }

}
