/*
 * Converts between TemperatureRecord values and TemperatureEntity rows for the BaseMapper base
 * class, which also supplies the location and session ids.
 */
package app.session

internal class TemperatureMapper: BaseMapper<TemperatureRecord, TemperatureEntity>(){
    /**
     * Drops the id, sessionId and locationId, keeping only the index, date and temperature.
     */
    override fun extractData(entity: TemperatureEntity): TemperatureRecord {
        return TemperatureRecord(
            entity.index, entity.date, entity.temperature
        )
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: TemperatureRecord
    ): TemperatureEntity {
        return TemperatureEntity(
            id = 0,
            index = data.index,
            locationId = locationId,
            sessionId = sessionId,
            date = data.date,
            temperature = data.temperature
        )
    }
}
