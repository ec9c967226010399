/*
 * Maps location readings between the NetworkCoordinate model and its NetworkCoordinateEntity
 * storage row by copying each shared field by name. The row also has id, locationId and sessionId,
 * which the model does not. Reading a row drops those keys, and writing one needs the caller to
 * supply them.
 */
package app.session

class AccelerometerEntityMapper : BaseMapper<NetworkCoordinate, NetworkCoordinateEntity>() {
    /**
     * Rebuilds the model from a stored row, leaving out id, locationId and sessionId.
     */
    override fun extractData(entity: NetworkCoordinateEntity) = NetworkCoordinate(
        index = entity.index,
        date = entity.date,
        latitude = entity.latitude,
        longitude = entity.longitude,
        provider = entity.provider,
        time = entity.time,
        altitude = entity.altitude,
        accuracy = entity.accuracy,
        bearing = entity.bearing,
        elapsedRealtimeUncertaintyNanos = entity.elapsedRealtimeUncertaintyNanos,
        speed = entity.speed,
        speedAccuracyMetersPerSecond = entity.speedAccuracyMetersPerSecond,
        verticalAccuracyMeters = entity.verticalAccuracyMeters,
        bearingAccuracyDegrees = entity.bearingAccuracyDegrees,
        elapsedRealtimeNanos = entity.elapsedRealtimeNanos
    )

    /**
     * Every new row starts with id 0L, and locationId may be null while sessionId is required.
     */
    override fun createEntity(locationId: Long?, sessionId: Long, data: NetworkCoordinate) = NetworkCoordinateEntity(
        id = 0L,
        index = data.index,
        locationId = locationId,
        sessionId = sessionId,
        date = data.date,
        latitude = data.latitude,
        longitude = data.longitude,
        provider = data.provider,
        time = data.time,
        altitude = data.altitude,
        accuracy = data.accuracy,
        bearing = data.bearing,
        elapsedRealtimeUncertaintyNanos = data.elapsedRealtimeUncertaintyNanos,
        speed = data.speed,
        speedAccuracyMetersPerSecond = data.speedAccuracyMetersPerSecond,
        verticalAccuracyMeters = data.verticalAccuracyMeters,
        bearingAccuracyDegrees = data.bearingAccuracyDegrees,
        elapsedRealtimeNanos = data.elapsedRealtimeNanos
    )
}
