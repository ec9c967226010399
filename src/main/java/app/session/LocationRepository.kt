/*
 * Stores each incoming location together with its sensor readings across several Room databases,
 * keeps the newest non-filtered location in memory, and hands out batches of unsent locations for
 * upload. Every public method takes one lock and waits on suspend DAO calls through runBlocking,
 * so callers block until the database work ends. addLocation writes through save, then updates
 * lastLocation and fires one of two subjects, which observeLocationChanges and observeOffline turn
 * into one-shot Completables. getOffline queries with lastLocation's id, and markAsSent clears
 * lastLocation only when that location is acknowledged on its own.
 */
package app.session

import androidx.room.withTransaction
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking
import unnamed.GeoNetwork

internal class LocationRepository(
    private val sessionContext: SessionContext,
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork,
    private val locationMapper: LocationMapper,
    private val monitoringStateMapper: MonitoringStateMapper,
    private val coordinateMapper: LocationEntityMapper2
) {

    /**
     * Newest location added with a status other than Filtered. It is null before the first such
     * add and again after markAsSent acknowledges it in a one-element batch. Every read and write
     * is done under lock.
     */
    @Volatile
    private var lastLocation: LocationEntity? = null

    /**
     * Emits when an add replaces an existing lastLocation, which is the case observeOffline waits
     * for.
     */
    private val offlineTrigger = PublishSubject.create<Unit>()
    /**
     * Emits when an add sets lastLocation while it is null, which is the case
     * observeLocationChanges waits for.
     */
    private val changeTrigger = PublishSubject.create<Unit>()


    /**
     * Guards lastLocation and serializes all database work in this class. It stays held across
     * runBlocking, so one slow query stalls every other caller.
     */
    private val lock = Any()

    fun readLastLocation(): LocationEntity? = synchronized(lock) { lastLocation }

    fun observeOffline(): Completable {
        // defer runs the hasOffline check at subscription, not when this method is called.
        // Otherwise it waits for the next offlineTrigger emission and then completes once.
        return Completable.defer {
            if (hasOffline()) {
                Completable.complete()
            } else {
                offlineTrigger.firstElement().ignoreElement()
            }
        }
    }

    /** Whether a location is ready to send as offline now. */
    fun hasOffline(): Boolean {
        // Worked cases: count 0 gives false, count 1 with lastLocation set gives false, count 1
        // with lastLocation null gives true, and count 2 or more gives true.
        return synchronized(lock) {
            val count = runBlocking {
                databaseHolder.getSessionDBSuspend().sessionDao().countUnsent()
            }
            // A single unsent location that is still the last one is not offline yet
            !(count == 0 || (count == 1 && lastLocation != null))
        }
    }

    fun observeLocationChanges(): Completable {
        // Completes at once if a location is already held, otherwise on the next changeTrigger
        // emission. The check happens at subscription because of defer.
        return Completable.defer {
            val hasLastLocation = synchronized(lock) { lastLocation != null }

            if (hasLastLocation) {
                Completable.complete()
            } else {
                changeTrigger.firstElement().ignoreElement()
            }
        }
    }

    fun addLocation(
        index: Long,
        coordinate: Coordinate,
        monitoringState: MonitoringState,
        filterStatus: FilterStatus2
    ): LocationEntity {
        Logger.logDebug(TAG, "Add $index $filterStatus $coordinate")
        return synchronized(lock) {
            // save runs for every status, so Filtered locations are stored in the databases but
            // never touch lastLocation or fire a trigger.
            val location = runBlocking { save(index, coordinate, monitoringState, filterStatus) }

            if (filterStatus != FilterStatus2.Filtered) {
                // First accepted add: lastLocation goes from null to this location and
                // changeTrigger fires. A later accepted add replaces it and fires offlineTrigger.
                // Subject observers run synchronously here, while the lock is held.
                if (lastLocation == null) {
                    lastLocation = location
                    changeTrigger.onNext(Unit)
                } else {
                    lastLocation = location
                    offlineTrigger.onNext(Unit)
                }
            }
            return@synchronized location
        }

    }

    fun markAsSent(locations: List<LocationEntity>) {
        Logger.logDebug(TAG, "Mark as sent locations ${locations.map { it.id }}")
        synchronized(lock) {
            // Only a one-element batch whose index equals lastLocation's index clears it. A larger
            // batch leaves lastLocation set even if the batch contains it.
            if (locations.size == 1) {
                lastLocation?.let { last ->
                    if (locations.last().index == last.index) {
                        lastLocation = null
                    }
                }
            }
            // Every given id is marked for this session with the current trueDateProvider time and
            // the ordinal of ACCEPTED as the response code.
            runBlocking {
                databaseHolder.getSessionDBSuspend()
                    .sessionDao()
                    .markLocationsSent(
                        sessionId = sessionContext.id,
                        timestamp = geoNetwork.trueDateProvider.getNow().time,
                        responseCode = LocationEntity.SentInfo.ResponseCode.ACCEPTED.ordinal,
                        locationIds = locations.map { it.id }
                    )
            }

        }
    }

    fun deleteLocation(id: Long) {
        Logger.logDebug(TAG, "Delete location with id $id")
        // Child sensor rows are removed from the accelerometer, monitoring, gyroscope and magnetic
        // databases first. The session location row is removed last.
        synchronized(lock) {
            runBlocking {
                val monitoringDb = databaseHolder.getMonitoringDBSuspend()
                databaseHolder.getAccelerometerDBSuspend().accelerometerDao().deleteLocation(id)
                monitoringDb.activityDao().deleteByLocation(id)
                monitoringDb.batteryDao().deleteLocation(id)
                monitoringDb.coordinateDao().deleteByLocation(id)
                monitoringDb.gpsDao().deleteByLocation(id)
                databaseHolder.getGyroscopeDBSuspend().gyroscopeDao().deleteByLocation(id)
                monitoringDb.lbsDao().deleteLocation(id)
                monitoringDb.lightDao().deleteByLocation(id)
                databaseHolder.getMagneticDBSuspend().magneticDao().deleteByLocationId(id)
                monitoringDb.networkCoordinateDao().deleteLocation(id)
                monitoringDb.pressureDao().deleteByLocation(id)
                monitoringDb.proximityDao().deleteLocation(id)
                monitoringDb.ringModeDao().deleteLocation(id)
                monitoringDb.stepsDao().deleteLocation(id)
                monitoringDb.temperatureDao().deleteByLocation(id)
                monitoringDb.wifiDao().deleteByLocation(id)

                databaseHolder.getSessionDBSuspend().sessionDao().deleteLocation(id)
            }
        }
    }

    fun getOffline(count: Int): List<LocationEntity> {
        return synchronized(lock) {
            runBlocking {
                // count caps the batch size, and lastLocation's id is passed, or -1 when no
                // location is held.
                val locations = databaseHolder
                    .getSessionDBSuspend()
                    .sessionDao()
                    .getLocations(
                        locationId = lastLocation?.id ?: -1,
                        count = count
                    )
                val monitoringDb = databaseHolder.getMonitoringDBSuspend()
                // These ids key every sensor query below, so each result holds only rows that
                // belong to this batch.
                val locationIds = locations.map { it.id }

                val accelerometers = databaseHolder
                    .getAccelerometerDBSuspend()
                    .accelerometerDao()
                    .getEntitiesByLocations(locationIds)
                val monitoringHEntities = monitoringDb.activityDao().getByLocationIds(locationIds)
                val monitoringIEntities = monitoringDb.batteryDao().getBatteryEntitiesByLocationIds(locationIds)
                val coordinates = monitoringDb.coordinateDao().getByLocationIds(locationIds)
                val monitoringKEntities = monitoringDb.gpsDao().getByLocationIds(locationIds)
                val gyroscopes = databaseHolder
                    .getGyroscopeDBSuspend()
                    .gyroscopeDao()
                    .findGyroscopesByLocations(locationIds)
                val monitoringLEntities = monitoringDb.lbsDao().getEntitiesByLocations(locationIds)
                val monitoringMEntities = monitoringDb.lightDao().getByLocationIds(locationIds)
                val magnetics = databaseHolder
                    .getMagneticDBSuspend()
                    .magneticDao()
                    .getByEntryIds(locationIds)
                val monitoringNEntities = monitoringDb.networkCoordinateDao().getNetworkCoordinatesByLocationIds(locationIds)
                val monitoringOEntities = monitoringDb.pressureDao().getByLocationIds(locationIds)
                val monitoringPEntities = monitoringDb.proximityDao().getLocationsByIds(locationIds)
                val monitoringQEntities = monitoringDb.ringModeDao().getRingModesByLocations(locationIds)
                val monitoringREntities = monitoringDb.stepsDao().getStepsByLocations(locationIds)
                val monitoringSEntities = monitoringDb.temperatureDao().getByLocationIds(locationIds)
                val monitoringTEntities = monitoringDb.wifiDao().getByLocationIds(locationIds)

                // Combines the location rows with their sensor rows from every source into the
                // returned LocationEntity list.
                locationMapper.toLocations(
                    locations,
                    accelerometers,
                    monitoringHEntities,
                    monitoringIEntities,
                    coordinates,
                    monitoringKEntities,
                    gyroscopes,
                    monitoringLEntities,
                    monitoringMEntities,
                    magnetics,
                    monitoringNEntities,
                    monitoringOEntities,
                    monitoringPEntities,
                    monitoringQEntities,
                    monitoringREntities,
                    monitoringSEntities,
                    monitoringTEntities
                )
            }
        }
    }

    /**
     * Counts every unsent row, including one that is still lastLocation, so it can be 1 while
     * hasOffline returns false.
     */
    fun getOfflineCount(): Int {
        return synchronized(lock) {
            runBlocking {
                databaseHolder
                    .getSessionDBSuspend()
                    .sessionDao()
                    .countUnsent()
            }
        }
    }

    /**
     * Inserts the location row first because its returned id keys every sensor row written
     * afterwards.
     */
    private suspend fun save(
        index: Long,
        coordinate: Coordinate,
        monitoringState: MonitoringState,
        filterStatus: FilterStatus2
    ): LocationEntity {
        // Uses the same trueDateProvider time source as markAsSent.
        val timestamp = geoNetwork.trueDateProvider.getNow()

        // The row starts with id 0L and no sent information. The stored id is taken from
        // insertLocation's return value.
        val locationRecord = LocationEntity2(0L, index, sessionContext.id, timestamp, filterStatus, null, null, null)
        val locationId = databaseHolder
            .getSessionDBSuspend()
            .sessionDao()
            .insertLocation(locationRecord)

        // Converts the monitoring state into per-sensor entity lists that are tied to this session
        // and to the new location id.
        val monitoringStateEntities = monitoringStateMapper.toEntities(
            sessionContext.id,
            monitoringState,
            locationId
        )

        val monitoringDb = databaseHolder.getMonitoringDBSuspend()
        // All monitoring-database inserts share one transaction. The coordinate row is built from
        // the coordinate argument rather than taken from the mapped state.
        monitoringDb.withTransaction {
            with(monitoringStateEntities) {
                monitoringDb.activityDao().insertAll(activities)
                monitoringDb.batteryDao().insertAll(batteries)
                monitoringDb.coordinateDao().insertAll(
                    listOf(coordinateMapper.createEntity(locationId, sessionContext.id, coordinate))
                )
                monitoringDb.gpsDao().saveLocations(gpsList)
                monitoringDb.lbsDao().insertEntities(lbsList)
                monitoringDb.lightDao().insertAll(lights)
                monitoringDb.networkCoordinateDao().insertAll(networkCoordinates)
                monitoringDb.pressureDao().insertAll(pressures)
                monitoringDb.proximityDao().saveProximityEntities(proximities)
                monitoringDb.ringModeDao().insertAll(ringModes)
                monitoringDb.stepsDao().insertSteps(stepsList)
                monitoringDb.temperatureDao().insertTemperatures(temperatures)
                monitoringDb.wifiDao().insertAll(wifis)
            }
        }

        // Accelerometer, gyroscope and magnetic rows go to their own databases outside that
        // transaction. Each is written only when its list is non-empty.
        if (monitoringStateEntities.accelerometers.isNotEmpty())
            databaseHolder
                .getAccelerometerDBSuspend()
                .accelerometerDao()
                .insertEntities(monitoringStateEntities.accelerometers)

        if (monitoringStateEntities.gyroscopes.isNotEmpty())
            databaseHolder
                .getGyroscopeDBSuspend()
                .gyroscopeDao()
                .insertGyroscopes(monitoringStateEntities.gyroscopes)

        if (monitoringStateEntities.magnetics.isNotEmpty())
            databaseHolder
                .getMagneticDBSuspend()
                .magneticDao()
                .insertAll(monitoringStateEntities.magnetics)

        // Built from the inputs and the saved record rather than read back. sentInfo is null
        // because the location has just been stored unsent.
        return LocationEntity(
            id = locationId,
            index = index,
            date = locationRecord.date,
            coordinate = coordinate,
            filterStatus = locationRecord.filterStatus,
            monitoringState = monitoringState,
            sentInfo = null
        )
    }

    companion object {
        private const val TAG = "LocationRepository"
    }
}
