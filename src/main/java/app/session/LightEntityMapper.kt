/*
 * Round-trips index, date and illuminance unchanged; locationId and sessionId live only on the
 * row.
 */
package app.session

/**
 * Converts light readings to their rows and back; the row id is left to the database.
 */
class LightEntityMapper : BaseMapper<LightEntity, LightEntity2>() {

    override fun extractData(entity: LightEntity2): LightEntity {
        return LightEntity(entity.index, entity.date, entity.illuminance)
    }

    /**
     * locationId may be null for a reading outside any location; it is passed through as given.
     */
    override fun createEntity(locationId: Long?, sessionId: Long, data: LightEntity): LightEntity2 {
        return LightEntity2(0L, data.index, locationId, sessionId, data.date, data.illuminance)
    }
}
