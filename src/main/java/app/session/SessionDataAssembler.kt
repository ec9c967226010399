/*
 * Rebuilds a Session from stored entities. LocationMapper turns the location entities, together
 * with every sensor entity list, into locations sorted by index. Any location that makes the
 * mapper throw CorruptedLocationException is dropped, its id is recorded, and mapping runs again
 * on the rest. Sensor entities whose location id equals the repository sentinel go to
 * MonitoringStateMapper as the session's monitoring state. Stored exceptions are split by type
 * into monitoring and connection records.
 */
package app.session

class SessionDataAssembler(
    private val monitoringStateMapper: MonitoringStateMapper,
    private val locationMapper: LocationMapper
) {

    fun buildSession(
        sessionEntity: SessionEntity,
        exceptionEntities: List<ExceptionEntity>,
        locationEntities: List<LocationEntity2>,

        accelerometerEntities: List<AccelerometerEntity>,
        activityEntities: List<ActivityEntity>,
        batteryEntities: List<BatteryEntity>,
        ringModeEntities: List<RingModeEntity>,
        coordinateEntities: List<CoordinateEntity>,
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
    ): Session {
        // Returned in the Session so callers can see which locations were left out.
        val corruptedLocationsIds = mutableListOf<Long>()
        // A copy, so dropping corrupted entries never changes the caller's list.
        val locationEntityListMut = locationEntities.toMutableList()
        var locationList: List<LocationEntity>?

        // A corrupted location makes the mapping fail: remember its id, drop it and map the rest again
        do {
            // Each failing pass removes one entity, so there are at most n + 1 passes. For
            // example, with three locations and one corrupted, pass one throws and pass two maps
            // the other two.
            try {
                locationList = locationMapper.toLocations(
                    locationEntityListMut,
                    accelerometerEntities,
                    activityEntities,
                    batteryEntities,
                    coordinateEntities,
                    gpsEntities,
                    gyroscopeEntities,
                    lbsEntities,
                    lightEntities,
                    magneticEntities,
                    networkCoordinateEntities,
                    pressureEntities,
                    proximityEntities,
                    ringModeEntities,
                    stepsEntities,
                    temperatureEntities,
                    wifiEntities
                ).sortedWith(TimestampComparator())
            } catch (exception: CorruptedLocationException) {
                // Only the location list shrinks; sensor entities that point to the dropped
                // location are still passed on every pass.
                corruptedLocationsIds.add(exception.locationId)
                // Removes only the first entity with that id, so a duplicated id takes one pass
                // per copy. If no entity has the id, first throws NoSuchElementException and
                // buildSession fails.
                locationEntityListMut.remove(
                    locationEntityListMut.first { it.idValue == exception.locationId }
                )
                // Resetting to null is what triggers the next pass, even if an earlier pass had
                // left a value.
                locationList = null
            }
        } while (locationList == null)

        // Records not bound to any location describe the monitoring state itself
        val monitoringState = monitoringStateMapper.toMonitoringState(
            accelerometers = accelerometerEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            activities = activityEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            batteries = batteryEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            ringMode = ringModeEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            gpss = gpsEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            gyroscopes = gyroscopeEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            lbss = lbsEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            lights = lightEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            magnetics = magneticEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            networkCoordinates = networkCoordinateEntities.filter { it.locationId == SessionRepository.sentinel.value() },
            pressures = pressureEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            proximities = proximityEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            steps = stepsEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
            temperatures = temperatureEntities.filter { it.locationId == SessionRepository.sentinel.value() },
            wifis = wifiEntities.filter { it.locationIdValue == SessionRepository.sentinel.value() },
        )

        // Exception entities with a type other than MONITORING or CONNECTION appear in neither
        // list.
        return Session(
            sessionEntity.id,
            sessionEntity.createdDate,
            sessionEntity.finishedDate,
            sessionEntity.trigger,
            monitoringState,
            locationList,
            corruptedLocationsIds,
            sessionEntity.realtimeStateList,
            sessionEntity.connectionStateList,
            sessionEntity.healthStatus,
            exceptionEntities
                .filter { it.type == ExceptionType.MONITORING }
                .map { exceptionEntity -> exceptionEntity.toRecord() },
            exceptionEntities
                .filter { it.type == ExceptionType.CONNECTION }
                .map { exceptionEntity -> exceptionEntity.toRecord() },
            sessionEntity.isBatteryOptimizationEnabled,
            sessionEntity.finishReason
        )
    }

    /**
     * Orders ascending by index only; for example, indices 5, 2, 9 become 2, 5, 9.
     */
    class TimestampComparator : Comparator<LocationEntity> {

        override fun compare(a: LocationEntity, b: LocationEntity): Int =
            compareValues(a.index, b.index)
    }

    /**
     * Keeps only the date and message, because the type is already expressed by which list the
     * record ends up in.
     */
    private fun ExceptionEntity.toRecord(): ExceptionRecord =
        ExceptionRecord(dateValue, messageValue)
}
