package app.session

import androidx.room.withTransaction
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking

internal class LocationRepository(
    private val sessionContext: SessionContext,
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork,
    private val locationMapper: LocationMapper,
    private val monitoringStateMapper: MonitoringStateMapper,
    private val coordinateMapper: LocationEntityMapper
) {

    @Volatile
    private var lastLocation: LocationEntity? = null

    private val offlineTrigger = PublishSubject.create<Unit>()
    private val changeTrigger = PublishSubject.create<Unit>()


    private val lock = Any()

    fun readLastLocation(): LocationEntity? = synchronized(lock) { lastLocation }

    /**
     * Decides at subscription time, not at creation. Completes at once if something is ready to
     * send, otherwise waits for the next offlineTrigger.
     */
    fun observeOffline(): Completable {
        return Completable.defer {
            // The count and lastLocation are read under the same lock addLocation and markAsSent
            // use, so they agree with each other.
            val hasUnsent = synchronized(lock) {
                val count = runBlocking {
                    databaseHolder.getSessionDBSuspend().locationDao().countUnsent()
                }
                // A single unsent location that is still the last one is not offline yet
                !(count == 0 || (count == 1 && lastLocation != null))
            }

            if (hasUnsent) {
                Completable.complete()
            } else {
                offlineTrigger.firstElement().ignoreElement()
            }
        }
    }

    fun observeLocationChanges(): Completable {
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
        filterStatus: FilterStatus
    ): LocationEntity {
        Logger.logDebug(TAG, "Add $index $filterStatus $coordinate")
        return synchronized(lock) {
            val location = runBlocking { save(index, coordinate, monitoringState, filterStatus) }

            // Filtered locations are still stored but never become lastLocation and fire no
            // trigger.
            if (filterStatus != FilterStatus.Filtered) {
                // The first kept location only wakes observeLocationChanges. Each later one pushes
                // the previous last location into the offline set, so observeOffline is woken
                // instead.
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
            // lastLocation is cleared only when it was sent on its own. It is matched by index,
            // not id; a batch of two or more leaves it set.
            if (locations.size == 1) {
                lastLocation?.let { last ->
                    if (locations.last().index == last.index) {
                        lastLocation = null
                    }
                }
            }
            runBlocking {
                databaseHolder.getSessionDBSuspend()
                    .locationDao()
                    .markLocationsSent(
                        createDate = sessionContext.createDate,
                        timestamp = geoNetwork.timeProvider.getNow().time,
                        responseCode = LocationEntity.SentInfo.ResponseCode.ACCEPTED.ordinal,
                        locationIds = locations.map { it.id }
                    )
            }

        }
    }

    fun deleteLocation(id: Long) {
        Logger.logDebug(TAG, "Delete location with id $id")
        // Dependent rows go before the location row they point to. Each delete runs separately, so
        // an exception partway leaves the earlier deletions applied.
        synchronized(lock) {
            runBlocking {
                val monitoringDb = databaseHolder.getMonitoringDBSuspend()
                databaseHolder.getAccelerometerDBSuspend().accelerometerDao().deleteByLocation(id)
                monitoringDb.monitoringH().deleteByLocation(id)
                monitoringDb.monitoringI().deleteByLocation(id)
                monitoringDb.monitoringJ().deleteLocation(id)
                monitoringDb.monitoringK().deleteLocation(id)
                databaseHolder.getGyroscopeDBSuspend().gyroscopeDao().deleteByLocation(id)
                monitoringDb.monitoringL().deleteLocation(id)
                monitoringDb.monitoringM().deleteLocation(id)
                databaseHolder.getMagneticDBSuspend().magneticDao().deleteByLocationId(id)
                monitoringDb.monitoringN().deleteLocation(id)
                monitoringDb.monitoringO().deleteLocation(id)
                monitoringDb.monitoringP().deleteLocation(id)
                monitoringDb.monitoringQ().deleteLocation(id)
                monitoringDb.monitoringR().deleteLocation(id)
                monitoringDb.monitoringS().deleteLocation(id)
                monitoringDb.monitoringT().deleteLocation(id)

                databaseHolder.getSessionDBSuspend().locationDao().deleteLocation(id)
            }
        }
    }

    fun getOffline(count: Int): List<LocationEntity> {
        return synchronized(lock) {
            runBlocking {
                val locations = databaseHolder
                    .getSessionDBSuspend()
                    .locationDao()
                    .getLocations(
                        locationId = lastLocation?.id ?: -1,
                        count = count
                    )
                val monitoringDb = databaseHolder.getMonitoringDBSuspend()
                // All tables below are queried by these ids, so an empty page gives empty lists
                // for the mapper.
                val locationIds = locations.map { it.id }

                val accelerometers = databaseHolder
                    .getAccelerometerDBSuspend()
                    .accelerometerDao()
                    .getByLocations(locationIds)
                val monitoringHEntities = monitoringDb.monitoringH().getByLocations(locationIds)
                val monitoringIEntities = monitoringDb.monitoringI().getByLocations(locationIds)
                val coordinates = monitoringDb.monitoringJ().getByLocations(locationIds)
                val monitoringKEntities = monitoringDb.monitoringK().getByLocations(locationIds)
                val gyroscopes = databaseHolder
                    .getGyroscopeDBSuspend()
                    .gyroscopeDao()
                    .getByLocations(locationIds)
                val monitoringLEntities = monitoringDb.monitoringL().getByLocations(locationIds)
                val monitoringMEntities = monitoringDb.monitoringM().getByLocations(locationIds)
                val magnetics = databaseHolder
                    .getMagneticDBSuspend()
                    .magneticDao()
                    .getByLocations(locationIds)
                val monitoringNEntities = monitoringDb.monitoringN().getByLocations(locationIds)
                val monitoringOEntities = monitoringDb.monitoringO().getByLocations(locationIds)
                val monitoringPEntities = monitoringDb.monitoringP().getByLocations(locationIds)
                val monitoringQEntities = monitoringDb.monitoringQ().getByLocations(locationIds)
                val monitoringREntities = monitoringDb.monitoringR().getByLocations(locationIds)
                val monitoringSEntities = monitoringDb.monitoringS().getByLocations(locationIds)
                val monitoringTEntities = monitoringDb.monitoringT().getByLocations(locationIds)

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

    fun getOfflineCount(): Int {
        // Unlike getOffline, this count includes the held-back last location.
        return synchronized(lock) {
            runBlocking {
                databaseHolder
                    .getSessionDBSuspend()
                    .locationDao()
                    .countUnsent()
            }
        }
    }

    private suspend fun save(
        index: Long,
        coordinate: Coordinate,
        monitoringState: MonitoringState,
        filterStatus: FilterStatus
    ): LocationEntity {
        val createDate = sessionContext.createDate
        // Read once so the stored record and the returned entity carry the same timestamp.
        val timestamp = geoNetwork.timeProvider.getNow()

        // Id 0 is passed with the record; the id used below is the one insertLocation returns, and
        // every child row is keyed by it.
        val locationRecord = LocationRecord(0L, index, createDate, timestamp, filterStatus, null, null, null)
        val locationId = databaseHolder
            .getSessionDBSuspend()
            .locationDao()
            .insertLocation(locationRecord)

        val monitoringStateEntities = monitoringStateMapper.toEntities(
            sessionContext.createDate,
            monitoringState,
            locationId
        )

        val monitoringDb = databaseHolder.getMonitoringDBSuspend()
        // Only the monitoring database writes share this transaction. The location row is already
        // inserted, and the accelerometer, gyroscope and magnetic writes go to other databases
        // afterwards, so a failure can leave a location without some of its rows.
        monitoringDb.withTransaction {
            with(monitoringStateEntities) {
                monitoringDb.monitoringH().insertAll(monitoringHEntities)
                monitoringDb.monitoringI().insertAll(monitoringIEntities)
                monitoringDb.monitoringJ().insert(
                    coordinateMapper.toEntity(locationId, sessionContext.createDate, coordinate)
                )
                monitoringDb.monitoringK().insertAll(monitoringKEntities)
                monitoringDb.monitoringL().insertAll(monitoringLEntities)
                monitoringDb.monitoringM().insertAll(monitoringMEntities)
                monitoringDb.monitoringN().insertAll(monitoringNEntities)
                monitoringDb.monitoringO().insertAll(monitoringOEntities)
                monitoringDb.monitoringP().insertAll(monitoringPEntities)
                monitoringDb.monitoringQ().insertAll(monitoringQEntities)
                monitoringDb.monitoringR().insertAll(monitoringREntities)
                monitoringDb.monitoringS().insertAll(monitoringSEntities)
                monitoringDb.monitoringT().insertAll(monitoringTEntities)
            }
        }

        // Empty sensor lists are skipped, so no write happens for them.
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

        return LocationEntity(
            id = locationId,
            index = index,
            timestamp = locationRecord.timestamp,
            coordinate = coordinate,
            filterStatus = locationRecord.filterStatus,
            monitoringSnapshot = monitoringState,
            sentInfo = null
        )
    }

    companion object {
        private const val TAG = "LocationRepository"
    }
}
