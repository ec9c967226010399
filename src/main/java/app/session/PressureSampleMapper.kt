/*
 * Turns a stored row back into a reading that keeps only its index, date and pressure, and turns a
 * reading into a row under the given session and location with id 0.
 */
package app.session

/**
 * Converts pressure readings to their rows and back; the row id is left to the database.
 */
class PressureSampleMapper : BaseMapper<Pressure, PressureEntity>() {

    override fun extractData(entity: PressureEntity): Pressure {
        return Pressure(entity.index, entity.date, entity.pressure)
    }

    override fun createEntity(locationId: Long?, sessionId: Long, data: Pressure): PressureEntity {
        return PressureEntity(0L, data.index, locationId, sessionId, data.date, data.pressure)
    }
}
