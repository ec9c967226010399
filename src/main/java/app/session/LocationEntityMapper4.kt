/*
 * Mapping for BaseMapper: reading a row keeps only index, date and the three axes, while writing
 * attaches the caller's location and session ids to a new row.
 */
package app.session

/**
 * Converts magnetic field samples to their rows and back; the row id is left to the database.
 */
class LocationEntityMapper4 : BaseMapper<MagneticSample, MagneticEntity>() {

    override fun extractData(entity: MagneticEntity): MagneticSample {
        return MagneticSample(entity.index, entity.date, entity.x, entity.y, entity.z)
    }

    override fun createEntity(locationId: Long?, sessionId: Long, data: MagneticSample): MagneticEntity {
        return MagneticEntity(0L, data.index, locationId, sessionId, data.date, data.x, data.y, data.z)
    }
}
