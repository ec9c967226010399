/*
 * Index, date and the x, y, z values copy across unchanged in both directions; the location and
 * session ids exist only on GyroscopeEntity.
 */
package app.session

/**
 * Converts gyroscope samples to their rows and back; the row id is left to the database.
 */
class LocationEntityMapper : BaseMapper<Gyroscope, GyroscopeEntity>() {

    override fun extractData(entity: GyroscopeEntity): Gyroscope {
        return Gyroscope(entity.index, entity.date, entity.x, entity.y, entity.z)
    }

    override fun createEntity(locationId: Long?, sessionId: Long, data: Gyroscope): GyroscopeEntity {
        return GyroscopeEntity(0L, data.index, locationId, sessionId, data.date, data.x, data.y, data.z)
    }
}
