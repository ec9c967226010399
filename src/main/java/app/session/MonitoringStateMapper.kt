/*
 * Moves a monitoring snapshot (MonitoringState2) between three shapes: per-sensor entities, the
 * in-memory state, and protobuf bytes. toEntities runs every sample list through its mapper's
 * createEntity, stamping each row with the session id and optional location id. toMonitoringState
 * runs stored entities back through extractData and sorts each list by index with the nested
 * comparators. toProtoBytes builds a single Coord from the state, using the first element of
 * several lists plus the whole accelerometer, magnetic, gyroscope and network coordinate lists,
 * and serializes it inside a Coords message. The fifteen mapper fields are created once per
 * instance and serve both conversion directions.
 */
package app.session

import braledex.Coord
import braledex.Coords
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.GeoNetwork
import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * geoNetwork is read only by toProtoBytes, to obtain the current date.
 */
class MonitoringStateMapper(private val geoNetwork: GeoNetwork) {

    /**
     * Each nested comparator orders one sample type by its index field, ascending, via
     * compareValues; sortedWith is stable, so samples with equal index keep the order in which
     * their entities arrived.
     */
    class AccelerometerComparator : Comparator<Accelerometer2> {

        override fun compare(o1: Accelerometer2, o2: Accelerometer2): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class ActivityComparator : Comparator<ActivityRecord> {

        override fun compare(o1: ActivityRecord, o2: ActivityRecord): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class BatteryComparator : Comparator<BatteryEvent> {
        override fun compare(o1: BatteryEvent, o2: BatteryEvent): Int {
            return compareValues(o1.index, o2.index)
        }

    }

    class GpsComparator : Comparator<Gps2> {
        override fun compare(o1: Gps2, o2: Gps2): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class GyroscopeComparator : Comparator<GyroscopeSample> {
        override fun compare(o1: GyroscopeSample, o2: GyroscopeSample): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class LbsComparator : Comparator<LbsSample> {

        override fun compare(o1: LbsSample, o2: LbsSample): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class LightComparator : Comparator<LightEntity> {
        override fun compare(o1: LightEntity, o2: LightEntity): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class MagneticComparator : Comparator<MagneticSample> {

        override fun compare(o1: MagneticSample, o2: MagneticSample): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class NetworkCoordinateComparator : Comparator<NetworkCoordinate> {

        override fun compare(o1: NetworkCoordinate, o2: NetworkCoordinate): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class PressureComparator : Comparator<PressureReading> {

        override fun compare(o1: PressureReading, o2: PressureReading): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class ProximityComparator : Comparator<ProximityEvent> {

        override fun compare(o1: ProximityEvent, o2: ProximityEvent): Int {
            return compareValues(o1.index, o2.index)
        }

    }

    class RingModeComparator : Comparator<RingModeEvent> {
        override fun compare(o1: RingModeEvent, o2: RingModeEvent): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class StepsComparator : Comparator<StepsEntity> {

        override fun compare(o1: StepsEntity, o2: StepsEntity): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    class TemperatureComparator : Comparator<TemperatureRecord> {
        override fun compare(o1: TemperatureRecord, o2: TemperatureRecord): Int {
            return compareValues(o1.index, o2.index)
        }

    }

    class WifiComparator : Comparator<WifiScanSample> {

        override fun compare(o1: WifiScanSample, o2: WifiScanSample): Int {
            return compareValues(o1.index, o2.index)
        }
    }
    
    /**
     * Maps each list element by element, so entity lists keep the state's order and length; an
     * empty list gives an empty entity list. locationId may be null and is passed to every mapper
     * as is, while sessionId ties all rows to one session.
     */
    fun toEntities(sessionId: Long, monitoringState: MonitoringState2, locationId: Long?): MonitoringStateEntities {
        return MonitoringStateEntities(
            accelerometers = monitoringState.accelerometers.map {
                // createEntity takes locationId before sessionId, matching the BaseMapper
                // signature used by GpsEntityMapper.
                accelerometerMapper.createEntity(locationId, sessionId, it)
            },
            activities = monitoringState.activities.map {
                activityMapper.createEntity(locationId, sessionId, it)
            },
            batteries = monitoringState.batteries.map {
                batteryMapper.createEntity(locationId, sessionId, it)
            },
            gpsList = monitoringState.gpsList.map {
                gpsMapper.createEntity(locationId, sessionId, it)
            },
            gyroscopes = monitoringState.gyroscopes.map {
                gyroscopeMapper.createEntity(locationId, sessionId, it)
            },
            lbsList = monitoringState.lbsList.map {
                lbsMapper.createEntity(locationId, sessionId, it)
            },
            lights = monitoringState.lights.map {
                lightMapper.createEntity(locationId, sessionId, it)
            },
            magnetics = monitoringState.magnetics.map {
                magneticMapper.createEntity(locationId, sessionId, it)
            },
            networkCoordinates = monitoringState.networkCoordinates.map {
                networkMapper.createEntity(locationId, sessionId, it)
            },
            pressures = monitoringState.pressures.map {
                pressureMapper.createEntity(locationId, sessionId, it)
            },
            proximities = monitoringState.proximities.map {
                proximityMapper.createEntity(locationId, sessionId, it)
            },
            ringModes = monitoringState.ringModes.map {
                ringModeMapper.createEntity(locationId, sessionId, it)
            },
            stepsList = monitoringState.stepsList.map {
                stepsMapper.createEntity(locationId, sessionId, it)
            },
            temperatures = monitoringState.temperatures.map {
                temperatureMapper.createEntity(locationId, sessionId, it)
            },
            wifis = monitoringState.wifis.map {
                wifiMapper.createEntity(locationId, sessionId, it)
            }
        )
    }

    /**
     * The returned bytes are a serialized Coords message holding exactly one Coord, built from
     * this state and the session's start date and trigger; the four flags reach only
     * applyDebugInfo.
     */
    suspend fun toProtoBytes(
        monitoringState: MonitoringState2,
        createSessionDate: Date,
        sessionTrigger: Trigger,
        isDebugCoordinateEnabled: Boolean,
        isGpsSatelliteDebugFeatureEnabled: Boolean,
        isLbsCellDebugFeatureEnabled: Boolean,
        isStepOfDayFeatureEnabled: Boolean,
    ): ByteArray {
        // This one instant serves both as the send date and as the time given to
        // applyNetworkLocation, so the two agree within a message.
        val dateAndTime =
            geoNetwork.trueDateProvider.getNow()
        // A new formatter per call: SimpleDateFormat keeps mutable state and is not thread-safe,
        // so a shared one could garble concurrent calls. Locale.ENGLISH keeps the output digits
        // ASCII whatever the device locale, and the device's default time zone supplies the
        // offset.
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)

        // Coords is the outer message; it receives the finished Coord only after the whole chain
        // below has run.
        val coords = Coords.newBuilder()
        // Battery, steps, activity, ring mode, GPS and Wi-Fi contribute only their first element,
        // or null when the list is empty; for a state built by toMonitoringState that is the
        // lowest index. The accelerometer, magnetic and gyroscope lists and the network
        // coordinates go in whole.
        val coord = Coord.newBuilder().applyOkFailure()

            .setSessionStartDate(dateFormat.format(createSessionDate))

            .setSendDate(dateFormat.format(dateAndTime))

            .setPushId(
                if (sessionTrigger is Trigger.Push) {
                    // Only a Push trigger carries a push id; every other trigger sends an empty
                    // string.
                    sessionTrigger.pushId
                } else {
                    ""
                }
            )

            .applyTrigger(sessionTrigger, hasLibraryVersionDelivered = false)

            .applyBattery(
                monitoringState.batteries.firstOrNull()
            )

            .applySteps(
                monitoringState.stepsList.firstOrNull()
            )

            .applyActivity(
                monitoringState.activities.firstOrNull()
            )

            .applyRingMode(
                monitoringState.ringModes.firstOrNull()
            )

            .applyGps(
                monitoringState.gpsList.firstOrNull()
            )

            .applyWifi(
                monitoringState.wifis.firstOrNull()
            )

            .applySensors(
                monitoringState.accelerometers,
                monitoringState.magnetics,
                monitoringState.gyroscopes
            )

            .applyNetworkLocation(
                dateAndTime,
                monitoringState.networkCoordinates
            )

            .applyDebugInfo(
                monitoringState,
                isDebugCoordinateEnabled,
                isGpsSatelliteDebugFeatureEnabled,
                isLbsCellDebugFeatureEnabled,
                isStepOfDayFeatureEnabled
            )
        // addCoord appends the built Coord to the outer builder, and toByteArray then gives its
        // protobuf wire encoding.
        val coordsBuilder = coords.addCoord(coord.build())

        return coordsBuilder.build().toByteArray()
    }

    /**
     * Parameters come in a different order from the constructor below (ring modes before GPS), but
     * named arguments keep each list in its own field. Each list is converted and then sorted by
     * index, so callers need not pass entities in any order.
     */
    fun toMonitoringState(
        accelerometerEntities: List<AccelerometerEntity>,
        activityEntities: List<ActivityEntity>,
        batteryEntities: List<BatteryEntity>,
        ringModeEntities: List<RingModeEntity>,
        gpsEntities: List<GpsEntity>,
        gyroscopeEntities: List<GyroscopeEntity>,
        lbsEntities: List<LbsEntity>,
        lightEntities: List<LightEntity2>,
        magneticEntities: List<MagneticEntity>,
        networkCoordinateEntities: List<NetworkCoordinateEntity>,
        pressureEntities: List<PressureEntity>,
        proximityEntities: List<ProximityEntity>,
        stepsEntities: List<StepsEntity2>,
        temperatureEntities: List<TemperatureEntity>,
        wifiEntities: List<WifiEntity>
    ): MonitoringState2 {
        return MonitoringState2(
            accelerometers = accelerometerEntities
                .map { accelerometerMapper.extractData(it) }
                .sortedWith(AccelerometerComparator()),
            activities = activityEntities
                .map { activityMapper.extractData(it) }
                .sortedWith(ActivityComparator()),
            batteries = batteryEntities
                .map { batteryMapper.extractData(it) }
                .sortedWith(BatteryComparator()),
            gpsList = gpsEntities
                .map { gpsMapper.extractData(it) }
                .sortedWith(GpsComparator()),
            gyroscopes = gyroscopeEntities
                .map { gyroscopeMapper.extractData(it) }
                .sortedWith(GyroscopeComparator()),
            lbsList = lbsEntities
                .map { lbsMapper.extractData(it) }
                .sortedWith(LbsComparator()),
            lights = lightEntities
                .map { lightMapper.extractData(it) }
                .sortedWith(LightComparator()),
            magnetics = magneticEntities
                .map { magneticMapper.extractData(it) }
                .sortedWith(MagneticComparator()),
            networkCoordinates = networkCoordinateEntities
                .map { networkMapper.extractData(it) }
                .sortedWith(NetworkCoordinateComparator()),
            pressures = pressureEntities
                .map { pressureMapper.extractData(it) }
                .sortedWith(PressureComparator()),
            proximities = proximityEntities
                .map { proximityMapper.extractData(it) }
                .sortedWith(ProximityComparator()),
            ringModes = ringModeEntities
                .map { ringModeMapper.extractData(it) }
                .sortedWith(RingModeComparator()),
            stepsList = stepsEntities
                .map { stepsMapper.extractData(it) }
                .sortedWith(StepsComparator()),
            temperatures = temperatureEntities
                .map { temperatureMapper.extractData(it) }
                .sortedWith(TemperatureComparator()),
            wifis = wifiEntities
                .map { wifiMapper.extractData(it) }
                .sortedWith(WifiComparator())
        )
    }

    /**
     * Property initializers run during construction, so these fields are set before any method can
     * be called even though they are declared last.
     */
    private val accelerometerMapper = SessionEntityMapper()
    private val activityMapper = LocationEntityMapper3()
    private val batteryMapper = BatteryEntityMapper()
    private val ringModeMapper = RingModeEntityMapper()
    private val gpsMapper = GpsEntityMapper()
    private val gyroscopeMapper = LocationEntityMapper()
    private val lbsMapper = CoordinateMapper()
    private val lightMapper = LightEntityMapper()
    private val magneticMapper = LocationEntityMapper4()
    private val networkMapper = AccelerometerEntityMapper()
    private val pressureMapper = PressureSampleMapper()
    private val proximityMapper = ProximityMapper()
    private val stepsMapper = StepsEntityMapper()
    private val temperatureMapper = TemperatureMapper()
    private val wifiMapper = MagneticDataMapper()
}
