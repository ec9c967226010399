/*
 * Builds LocationEntity objects from stored rows (one location row, its single coordinate and
 * lists of sensor readings) and turns lists of them into a serialized Coords protobuf. toLocations
 * groups the flat per-type row lists by locationId and calls toLocation once per location row.
 * toLocation hands the sensor lists to monitoringStateMapper and the coordinate row to
 * coordinateMapper, then copies the row's own fields. serialize reads one send date from
 * geoNetwork and builds one Coord per location through applyLocation, applySendReason and a chain
 * of builder calls. The class keeps no mutable state, so calls can come in any order.
 */
package app.session

import braledex.Coord
import braledex.Coords
import braledex.Location
import braledex.Provider
import braledex.SendReason
import braledex.SendReasonType

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.GeoNetwork
import org.nordatra.geo.producer.domain.model.session.Trigger as Trigger2

class LocationMapper(private val geoNetwork: GeoNetwork,
                     private val monitoringStateMapper: MonitoringStateMapper,
                     private val coordinateMapper: LocationEntityMapper2) {

    /**
     * Builds one LocationEntity and trusts the caller to have passed only rows that belong to
     * locationEntity, because nothing here checks locationId; toLocations does that filtering.
     */
    fun toLocation(
        locationEntity: LocationEntity2,
        accelerometerEntities: List<AccelerometerEntity>,
        activityEntities: List<ActivityEntity>,
        batteryEntities: List<BatteryEntity>,
        coordinateEntity: CoordinateEntity,
        gpsEntities: List<GpsEntity>,
        gyroscopeEntities: List<GyroscopeEntity>,
        lbsEntities: List<LbsEntity>,
        lightEntities: List<LightEntity2>,
        magneticEntities: List<MagneticEntity>,
        networkCoordinateEntities: List<NetworkCoordinateEntity>,
        pressureEntities: List<PressureEntity>,
        proximityEntities: List<ProximityEntity>,
        ringModeEntities: List<RingModeEntity>,
        stepsEntities: List<StepsEntity2>,
        temperatureEntities: List<TemperatureEntity>,
        wifiEntities: List<WifiEntity>

    ): LocationEntity {
        // ringModeEntities goes fourth here, which is not where it sits in this method's own
        // parameter list, so keep the positions matched to toMonitoringState when editing either
        // signature.
        val monitoringState = monitoringStateMapper.toMonitoringState(
            accelerometerEntities,
            activityEntities,
            batteryEntities,
            ringModeEntities,
            gpsEntities,
            gyroscopeEntities,
            lbsEntities,
            lightEntities,
            magneticEntities,
            networkCoordinateEntities,
            pressureEntities,
            proximityEntities,
            stepsEntities,
            temperatureEntities,
            wifiEntities
        )
        val coordinate = coordinateMapper.extractData(coordinateEntity)
        // sentInfo is built only when all three sent fields are present; a row with sentDate set
        // but sentResponse null gets null sentInfo.
        val sentInfo = run{
            val sentSessionId = locationEntity.sentSessionId
            val sentDate = locationEntity.sentDate
            val sentResponse = locationEntity.sentResponse
            return@run if (sentSessionId == null || sentDate == null || sentResponse == null)
                null
            else
                SentInfo2(
                    sessionId = sentSessionId,
                    date = sentDate,
                    response = sentResponse
                )
        }
        return LocationEntity(
            id = locationEntity.id,
            index = locationEntity.index,
            date = locationEntity.date,
            coordinate = coordinate,
            filterStatus = locationEntity.filterStatus,
            monitoringState = monitoringState,
            sentInfo = sentInfo
        )
    }

    /**
     * Returns the bytes of one Coords message holding one Coord per location, in input order; an
     * empty list gives an empty Coords. Any location with FilterStatus2.Filtered makes
     * applySendReason throw LocationSendException, which aborts the whole batch, so filtered
     * locations must be removed before calling.
     */
    suspend fun serialize(
        locations: List<LocationEntity>,
        sessionId: Long,
        createSessionDate: Date,
        sessionTrigger: Trigger2,

        isDebugCoordinateEnabled: Boolean,
        isGpsSatelliteDebugFeatureEnabled: Boolean,
        isLbsCellDebugFeatureEnabled: Boolean,
        isStepOfDayFeatureEnabled: Boolean
    ): ByteArray {
        // The send date is read once, so every Coord in the batch shares the same send date and
        // the same reference time for location age and network locations.
        val sendDate = geoNetwork.trueDateProvider.getNow()
        // SimpleDateFormat is not thread-safe, so a fresh instance per call avoids sharing one
        // across coroutines. Locale.ENGLISH keeps the digits and text the same whatever the device
        // locale.
        val legacyDateFormatUtc: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.ENGLISH
        )
        val coords =
            Coords.newBuilder()
                .addAllCoord(
                    locations.map { location ->
                        val coordBuilder = Coord.newBuilder()
                            .setId(location.id)
                        // applyLocation adds a Location entry and returns the same builder, so
                        // setUnixTime lands on the Coord, taken from the coordinate's own date.
                        applyLocation(coordBuilder, sendDate, location.coordinate)
                            .setUnixTime(location.coordinate.date.toTimestamp())
                        // applyIndexes runs first and its result feeds applySendReason; every
                        // later setter in this chain writes to the same coordBuilder. pushId is
                        // the empty string unless the session trigger is Trigger2.Push.
                        applySendReason(applyIndexes(coordBuilder, sessionId, location.coordinate), location.filterStatus)
                            .applyOkFailure()
                            .setSessionStartDate(legacyDateFormatUtc.format(createSessionDate))
                            .setSendDate(legacyDateFormatUtc.format(sendDate))
                            .setPushId(
                                (sessionTrigger as? Trigger2.Push)
                                    ?.pushId ?: ""
                            )
                        // Only the first battery, steps, activity, ring mode, gps and wifi reading
                        // is sent, and an empty list passes null. Accelerometer, magnetic,
                        // gyroscope and network coordinate lists go in whole.
                        val monitoringState = location.monitoringState
                        coordBuilder
                            .applyTrigger(sessionTrigger, location.filterStatus == FilterStatus2.HealthCheck)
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
                                currentDate = sendDate,
                                networkCoordinates =
                                monitoringState.networkCoordinates
                            )
                        // The four flags decide which extra debug data this call adds; the
                        // lambda's value is the builder, which the following map builds into a
                        // Coord.
                        coordBuilder.applyDebugInfo(
                            monitoringState = monitoringState,
                            isDebugCoordinateEnabled = isDebugCoordinateEnabled,
                            isGpsSatelliteDebugFeatureEnabled = isGpsSatelliteDebugFeatureEnabled,
                            isLbsCellDebugFeatureEnabled = isLbsCellDebugFeatureEnabled,
                            isStepOfDayFeatureEnabled = isStepOfDayFeatureEnabled
                        )
                    }.map(Coord.Builder::build))
                .build()
        return coords.toByteArray()
    }

    /**
     * Maps the filter status to a send reason type plus a number. For example, Distance with
     * distance 120 gives DISTANCE and 120.0. First, HealthCheck, Realtime and FilterDisabled carry
     * no number and send 0.0. Both whens are expressions with no else branch, so a new
     * FilterStatus2 case will not compile until both are extended.
     */
    private fun applySendReason(coordBuilder: Coord.Builder, filterStatus: FilterStatus2)  : Coord.Builder {
        val sendReasonBuilder = SendReason.newBuilder()
        val type = when (filterStatus) {
            is FilterStatus2.Accuracy -> SendReasonType.ACCURACY
            is FilterStatus2.Course -> SendReasonType.COURSE
            is FilterStatus2.Distance -> SendReasonType.DISTANCE
            is FilterStatus2.DistanceFiltered -> SendReasonType.DISTANCE_FILTERED
            FilterStatus2.First -> SendReasonType.FIRST
            FilterStatus2.HealthCheck -> SendReasonType.HEALTH_CHECK
            is FilterStatus2.Many -> SendReasonType.MANY
            FilterStatus2.Realtime -> SendReasonType.REALTIME
            FilterStatus2.FilterDisabled -> SendReasonType.FILTER_DISABLED
            FilterStatus2.Filtered -> throw LocationSendException()
        }
        val value = when (filterStatus) {
            is FilterStatus2.Accuracy -> filterStatus.accuracy.toDouble()
            is FilterStatus2.Course -> filterStatus.bearing.toDouble()
            is FilterStatus2.Distance -> filterStatus.distance.toDouble()
            is FilterStatus2.DistanceFiltered -> filterStatus.distance.toDouble()
            is FilterStatus2.Many -> filterStatus.count.toDouble()
            FilterStatus2.First,
            FilterStatus2.HealthCheck,
            FilterStatus2.Realtime,
            FilterStatus2.FilterDisabled -> 0.0
            FilterStatus2.Filtered -> throw LocationSendException()
        }
        coordBuilder.sendReason = sendReasonBuilder
            .setType(type)
            .setValue(value)
            .build()
        return coordBuilder
    }
    /**
     * Adds one Location built from the coordinate. Age is in milliseconds and ts in seconds: with
     * trueDate.time 1_700_000_005_000 and coordinateEntity.time 1_700_000_000_000, age is 5000 and
     * ts is 1_700_000_000.
     */
    private fun applyLocation(coordBuilder: Coord.Builder, trueDate: Date, coordinateEntity: Coordinate2)  : Coord.Builder {
        val locationBuilder = Location.newBuilder()
        val provider = when (coordinateEntity.source) {
            LocationProvider.FUSED_PROVIDER -> {
                Provider.FUSED
            }
            LocationProvider.LOCATION_MANAGER -> Provider.LOCATION_MANAGER
        }
        locationBuilder
            .setProvider(provider)
            .setLongitude(coordinateEntity.longitude)
            .setLatitude(coordinateEntity.latitude)
        // The three accuracy fields are always set and fall back to 0f when null. Accuracy, speed,
        // bearing and altitude are left unset when null.
        locationBuilder.speedAccuracy = coordinateEntity.speedAccuracyMetersPerSecond ?: 0f
        locationBuilder.courceAccuracy = coordinateEntity.bearingAccuracyDegrees ?: 0f
        locationBuilder.verticalAccuracy = coordinateEntity.verticalAccuracyMeters ?: 0f
        coordinateEntity.accuracy?.let {
            // Truncates toward zero, so an accuracy of 7.9 is sent as 7.
            locationBuilder.setAccuracy(it.toFloat().toLong())
        }
        locationBuilder .setAge(trueDate.time - coordinateEntity.time)
            .setTs(coordinateEntity.time / 1000L)
        coordinateEntity.speed?.let {
            locationBuilder.setSpeed(it)
        }
        coordinateEntity.bearing?.let {
            // The bearing is truncated to a whole number, so 359.7 is sent as 359.
            locationBuilder.setCource(it.toInt())
        }
        coordinateEntity.altitude?.let {
            locationBuilder.setAltitude(it.toFloat())
        }
        coordBuilder.addLocations(locationBuilder.build())
        return coordBuilder
    }

    /**
     * For each location row, filters every reading list by locationId. That costs locations times
     * rows, and rows with a null or unmatched locationId are dropped. The first matching
     * coordinate wins if several share an id. A location with no coordinate throws
     * CorruptedLocationException carrying its id, and no results are returned for the batch.
     */
    @Throws(CorruptedLocationException::class)
    fun toLocations(
        locationEntities: List<LocationEntity2>,
        accelerometerEntities: List<AccelerometerEntity>,
        activityEntities: List<ActivityEntity>,
        batteryEntities: List<BatteryEntity>,
        coordinateEntities: List<CoordinateEntity>,
        gpsEntities: List<GpsEntity>,
        gyroscopeEntities: List<GyroscopeEntity>,
        lbsEntities: List<LbsEntity>,
        lightEntities: List<LightEntity2>,
        magneticEntities: List<MagneticEntity>,
        networkCoordinateEntities: List<NetworkCoordinateEntity>,
        pressureEntities: List<PressureEntity>,
        proximityEntities: List<ProximityEntity>,
        ringModeEntities: List<RingModeEntity>,
        stepsEntities: List<StepsEntity2>,
        temperatureEntities: List<TemperatureEntity>,
        wifiEntities: List<WifiEntity>
    ): List<LocationEntity> {
        return locationEntities.map { locationEntity ->
            val accelerometerEntitiesForLocation = accelerometerEntities.filter { it.locationId == locationEntity.id }
            val activityEntitiesForLocation = activityEntities.filter { it.locationId == locationEntity.id }
            val batteryEntitiesForLocation = batteryEntities.filter { it.locationId == locationEntity.id }
            val coordinateEntity = coordinateEntities.firstOrNull { it.locationId == locationEntity.id }
                ?: throw CorruptedLocationException(locationEntity.id)
            val gpsEntitiesForLocation = gpsEntities.filter { it.locationId == locationEntity.id }
            val gyroscopeEntitiesForLocation = gyroscopeEntities.filter { it.locationId ==locationEntity.id }
            val lbsEntitiesForLocation = lbsEntities.filter { it.locationId == locationEntity.id }
            val lightEntitiesForLocation = lightEntities.filter { it.locationId == locationEntity.id }
            val magneticEntitiesForLocation = magneticEntities.filter { it.locationId == locationEntity.id }
            val networkCoordinateEntitiesForLocation = networkCoordinateEntities.filter { it.locationId == locationEntity.id }
            val pressureEntitiesForLocation = pressureEntities.filter { it.locationId == locationEntity.id }
            val proximityEntitiesForLocation = proximityEntities.filter { it.locationId == locationEntity.id }
            val ringModeEntitiesForLocation = ringModeEntities.filter { it.locationId == locationEntity.id }
            val stepsEntitiesForLocation = stepsEntities.filter { it.locationId == locationEntity.id }
            val temperatureEntitiesForLocation = temperatureEntities.filter { it.locationId == locationEntity.id }
            val wifiEntitiesForLocation = wifiEntities.filter { it.locationId == locationEntity.id }
            val location = toLocation(
                locationEntity,
                accelerometerEntitiesForLocation,
                activityEntitiesForLocation,
                batteryEntitiesForLocation,
                coordinateEntity,
                gpsEntitiesForLocation,
                gyroscopeEntitiesForLocation,
                lbsEntitiesForLocation,
                lightEntitiesForLocation,
                magneticEntitiesForLocation,
                networkCoordinateEntitiesForLocation,
                pressureEntitiesForLocation,
                proximityEntitiesForLocation,
                ringModeEntitiesForLocation,
                stepsEntitiesForLocation,
                temperatureEntitiesForLocation,
                wifiEntitiesForLocation
            )
            location
        }
    }
}
