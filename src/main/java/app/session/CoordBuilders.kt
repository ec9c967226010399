/*
 * Fills a server Coord message from the readings of one monitoring state. Each helper except
 * applyIndexes is an extension on Coord.Builder that mutates its receiver and returns it, so calls
 * chain. Nullable readings are skipped, list readings are appended, and number types are widened
 * or truncated to the message's field types.
 */
package app.session

import braledex.Coord
import braledex.FailureReasonCode
import braledex.Gps
import braledex.Lbs
import braledex.Location
import braledex.Provider
import braledex.Reason
import braledex.RingMode
import braledex.Sensor
import braledex.Sensors
import java.util.Date
import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * The parts of one Coord that LocationMapper and MonitoringStateMapper fill from a monitoring
 * state; each returns the same builder. Most take the first reading of their kind, null leaves the
 * fields unset.
 */
fun Coord.Builder.applyOkFailure(): Coord.Builder = setFailureReasonCode(FailureReasonCode.OK)

/**
 * Unlike the other helpers this is not an extension: the builder is passed in, and the session id
 * and the coordinate's index are set on it.
 */
fun applyIndexes(coordBuilder: Coord.Builder, sessionId: Long, coordinate: Coordinate2): Coord.Builder =
    coordBuilder.setSessionId(sessionId).setIndex(coordinate.index)

/** The session's trigger as the server's reason. */
fun Coord.Builder.applyTrigger(trigger: Trigger, hasLibraryVersionDelivered: Boolean): Coord.Builder =
    setReason(
        when (trigger) {
            is Trigger.Activity, is Trigger.ActivityEvent -> Reason.ACTIVITY
            is Trigger.Application -> Reason.UI
            // Boot and Listener are single objects matched by equality. The when is exhaustive, so
            // a new Trigger subtype will not compile until it gets a reason here.
            Trigger.Boot -> Reason.BOOT
            Trigger.Listener -> Reason.REQUEST
            is Trigger.Passive -> Reason.PASSIVE
            is Trigger.Push -> Reason.PUSH
            is Trigger.RingMode -> Reason.SYSTEM
            is Trigger.Station -> Reason.STATION
            is Trigger.Timer -> Reason.TIMER
            is Trigger.Undefined, Trigger.Unknown -> Reason.SYSTEM
        }
    )

fun Coord.Builder.applyBattery(battery: BatteryEvent?): Coord.Builder = apply {
    // Level and charging state are set together or not at all.
    battery?.let { setBatteryLevel(it.level).setIsCharging(it.isCharging) }
}

fun Coord.Builder.applySteps(steps: StepsEntity?): Coord.Builder = apply {
    steps?.let { setSteps(it.steps) }
}

fun Coord.Builder.applyActivity(activity: ActivityRecord?): Coord.Builder = apply {
    // The activity with the highest confidence wins. On a tie, the first in the map's iteration
    // order is kept. An empty map leaves both fields unset.
    activity?.activitiesWithConfidences?.maxByOrNull { it.value }?.let {
        setActivity(it.key.name).setActivityConfidence(it.value)
    }
}

fun Coord.Builder.applyRingMode(ringMode: RingModeEvent?): Coord.Builder = apply {
    ringMode?.let {
        setRingMode(
            when (it.ringMode) {
                // Maps every RingerMode one to one. The when is exhaustive, so a new RingerMode
                // value must be added here.
                RingerMode.SILENT -> RingMode.RingModeSilent
                RingerMode.VIBRATION -> RingMode.RingModeVibration
                RingerMode.SOUND -> RingMode.RingModeSound
                RingerMode.NONE -> RingMode.RingModeNone
            }
        )
    }
}

fun Coord.Builder.applyGps(gps: Gps2?): Coord.Builder = apply {
    gps?.let {
        // The used and not-used counts come from the reported satellites, but the total comes from
        // maxSatellites. With 10 infos, 6 used and maxSatellites 12, the counts are 6, 4 and 12,
        // so they need not add up.
        val used = it.satelliteInfos.count { satellite -> satellite.usedInFix }
        setGps(
            Gps.newBuilder().setTotalSatellitesCount(it.maxSatellites).setUsedSatellitesCount(used)
                .setNotUsedSatellitesCount(it.satelliteInfos.size - used).setTimeToFirstFix(it.timeToFirstFix)
        )
    }
}

fun Coord.Builder.applyWifi(wifi: WifiScanSample?): Coord.Builder = apply {
    wifi?.let { setWifiSsid(it.ssid).setWifiMac(it.mac).setWifiLevel(it.level) }
}

/** Every accelerometer, magnetic and gyroscope sample, in that order. */
fun Coord.Builder.applySensors(
    accelerometers: List<Accelerometer2>,
    magnetics: List<MagneticSample>,
    gyroscopes: List<GyroscopeSample>
): Coord.Builder = apply {
    // Samples are appended accelerometers first, then magnetics, then gyroscopes, each kind in
    // list order, with float axes widened to double.
    accelerometers.forEach { addSensors(sensor(Sensor.ACCELEROMETER, it.x, it.y, it.z)) }
    magnetics.forEach { addSensors(sensor(Sensor.MAGNETIC, it.x, it.y, it.z)) }
    gyroscopes.forEach { addSensors(sensor(Sensor.GYROSCOPE, it.x, it.y, it.z)) }
}

private fun sensor(type: Sensor, x: Float, y: Float, z: Float) =
    Sensors.newBuilder().setSensor(type).setX(x.toDouble()).setY(y.toDouble()).setZ(z.toDouble())

/** Network coordinates go in as further locations of the location manager, aged against [currentDate]. */
fun Coord.Builder.applyNetworkLocation(currentDate: Date, networkCoordinates: List<NetworkCoordinate>): Coord.Builder = apply {
    networkCoordinates.forEach {
        // Age is in milliseconds and ts in whole seconds. With currentDate at 1,000,000 ms and
        // time at 994,500 ms, age is 5,500 and ts is 994. A fix dated after currentDate gets a
        // negative age.
        val location = Location.newBuilder().setProvider(Provider.LOCATION_MANAGER)
            .setLatitude(it.latitude).setLongitude(it.longitude)
            .setAge(currentDate.time - it.time).setTs(it.time / 1000L)
        // Accuracy and bearing are truncated toward zero, so 7.9 becomes 7 and 359.6 becomes 359.
        // Altitude is narrowed from double to float.
        it.accuracy?.let { accuracy -> location.setAccuracy(accuracy.toLong()) }
        it.speed?.let { speed -> location.setSpeed(speed) }
        it.bearing?.let { bearing -> location.setCource(bearing.toInt()) }
        it.altitude?.let { altitude -> location.setAltitude(altitude.toFloat()) }
        addLocations(location)
    }
}

/** What the server's debug switches and features ask for beside the coordinate. */
fun Coord.Builder.applyDebugInfo(
    monitoringState: MonitoringState2,
    isDebugCoordinateEnabled: Boolean,
    isGpsSatelliteDebugFeatureEnabled: Boolean,
    isLbsCellDebugFeatureEnabled: Boolean,
    isStepOfDayFeatureEnabled: Boolean
): Coord.Builder = apply {
    // Only the cells of the first LBS sample are added. An mcc or mnc that does not parse as an
    // int, or a missing dbm, is sent as 0.
    if (isDebugCoordinateEnabled || isLbsCellDebugFeatureEnabled) {
        monitoringState.lbsList.firstOrNull()?.cellInfos?.forEach {
            addLbs(
                Lbs.newBuilder().setCountryCode(it.mcc?.toIntOrNull() ?: 0)
                    .setOperatorId(it.mnc?.toIntOrNull() ?: 0).setSignalStrength(it.dbm ?: 0)
            )
        }
    }
    if (isStepOfDayFeatureEnabled) {
        // Takes steps per day from the first steps entry only. An empty list leaves the field
        // unset.
        monitoringState.stepsList.firstOrNull()?.let { setStepsPerDay(it.stepsPerDay) }
    }
}
