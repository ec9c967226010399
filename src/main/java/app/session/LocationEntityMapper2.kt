/*
 * Converts between domain Coordinate2 values and stored CoordinateEntity rows as a BaseMapper
 * subclass. createEntity adds the storage ids, and extractData drops them again. Passing a value
 * through createEntity and then extractData gives back the same value for each field listed here,
 * because both directions copy the same sixteen fields.
 */
package app.session

/**
 * Maps Coordinate2 to and from CoordinateEntity, copying the shared fields one to one.
 */
class LocationEntityMapper2 : BaseMapper<Coordinate2, CoordinateEntity>() {
    /**
     * The entity's id, locationId and sessionId are not carried into Coordinate2.
     */
    override fun extractData(entity: CoordinateEntity): Coordinate2 {
        return Coordinate2(
            index = entity.index,
            date = entity.date,
            provider = entity.provider,
            time = entity.time,
            latitude = entity.latitude,
            longitude = entity.longitude,
            altitude = entity.altitude,
            accuracy = entity.accuracy,
            bearing = entity.bearing,
            speed = entity.speed,
            elapsedRealtimeNanos = entity.elapsedRealtimeNanos,
            bearingAccuracyDegrees = entity.bearingAccuracyDegrees,
            speedAccuracyMetersPerSecond = entity.speedAccuracyMetersPerSecond,
            source = entity.source,
            elapsedRealtimeUncertaintyNanos = entity.elapsedRealtimeUncertaintyNanos,
            verticalAccuracyMeters = entity.verticalAccuracyMeters
        )
    }

    /**
     * Builds a row tied to the given location and session. The type requires sessionId, but
     * locationId is only checked at runtime, so callers must supply it.
     */
    override fun createEntity(locationId: Long?, sessionId: Long, data: Coordinate2): CoordinateEntity {
        // A null locationId throws, since every entity needs a locationId.
        locationId ?: throw NullLocationIdException()
        // The id is 0 on every entity built here, whatever the data holds.
        return CoordinateEntity(
            id = 0,
            index = data.index,
            date = data.date,
            locationId = locationId,
            sessionId = sessionId,
            provider = data.provider,
            time = data.time,
            latitude = data.latitude,
            longitude = data.longitude,
            altitude = data.altitude,
            accuracy = data.accuracy,
            bearing = data.bearing,
            speed = data.speed,
            elapsedRealtimeNanos = data.elapsedRealtimeNanos,
            bearingAccuracyDegrees = data.bearingAccuracyDegrees,
            speedAccuracyMetersPerSecond = data.speedAccuracyMetersPerSecond,
            source = data.source,
            elapsedRealtimeUncertaintyNanos = data.elapsedRealtimeUncertaintyNanos,
            verticalAccuracyMeters = data.verticalAccuracyMeters
        )
    }
}
