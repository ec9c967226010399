/*
 * Converts between ring mode events and stored rows; extracting drops the id, location and
 * session, and creating attaches them.
 */
package app.session

class RingModeEntityMapper : BaseMapper<RingModeEvent, RingModeEntity>() {
    override fun extractData(entity: RingModeEntity): RingModeEvent {
        return RingModeEvent(
            entity.index,
            entity.date,
            entity.ringMode
        )
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: RingModeEvent
    ): RingModeEntity {
        // The id is left at 0; the event's index, date and mode are copied unchanged.
        return RingModeEntity(
            0L,
            data.index,
            locationId,
            sessionId,
            data.date,
            data.ringMode
        )
    }

}
