package app.session

/**
 * Maps Coordinate to and from CoordinateEntity, copying the shared fields one to one.
 */
internal class LocationEntityMapper2 : BaseMapper<Coordinate, CoordinateEntity>() {
    /**
     * The entity's id, baseId and sessionId are not carried into Coordinate.
     */
    override fun extractData2(entity: CoordinateEntity): Coordinate {
        return Coordinate(
            index = entity.index,
            date = entity.date,
            provider = entity.provider,
            timestamp = entity.timestamp,
            latitude = entity.latitude,
            longitude = entity.longitude,
            altitude = entity.altitude,
            accuracy = entity.accuracy,
            bearing = entity.bearing,
            speed = entity.speed,
            elapsedTime = entity.elapsedTime,
            bearingAccuracy = entity.bearingAccuracy,
            speedAccuracy = entity.speedAccuracy,
            source = entity.source,
            uncertainty = entity.uncertainty,
            altitudeAccuracy = entity.altitudeAccuracy
        )
    }

    override fun createEntity(locationId: Long?, sessionId: Long, data: Coordinate): CoordinateEntity {
        // A null locationId throws, since every entity needs a baseId.
        locationId ?: throw NullLocationIdException()
        // id is always 0 here and is never taken from the Coordinate.
        return CoordinateEntity(
            id = 0,
            index = data.index,
            date = data.date,
            baseId = locationId,
            sessionId = sessionId,
            provider = data.provider,
            timestamp = data.timestamp,
            latitude = data.latitude,
            longitude = data.longitude,
            altitude = data.altitude,
            accuracy = data.accuracy,
            bearing = data.bearing,
            speed = data.speed,
            elapsedTime = data.elapsedTime,
            bearingAccuracy = data.bearingAccuracy,
            speedAccuracy = data.speedAccuracy,
            source = data.source,
            uncertainty = data.uncertainty,
            altitudeAccuracy = data.altitudeAccuracy
        )
    }
}
