/*
 * Maps battery readings between BatteryEvent and the BatteryEntity row, copying index, date,
 * charging state and level in both directions.
 */
package app.session

class BatteryEntityMapper : BaseMapper<BatteryEvent, BatteryEntity>() {

    override fun extractData(entity: BatteryEntity): BatteryEvent {
        return BatteryEvent(
            index = entity.index,
            date = entity.date,
            isCharging = entity.isCharging,
            level = entity.level
        )
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: BatteryEvent
    ): BatteryEntity {
        // Row keys come from the caller, and id is always 0L here.
        return BatteryEntity(
            id = 0L,
            index = data.index,
            locationId = locationId,
            sessionId = sessionId,
            date = data.date,
            isCharging = data.isCharging,
            level = data.level
        )
    }
}
