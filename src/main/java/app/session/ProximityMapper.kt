package app.session

class ProximityMapper : BaseMapper<ProximityEvent, ProximityEntity>() {

    /**
     * Inverse of createEntity; id, locationId and sessionId are not carried into the event.
     */
    override fun extractData(entity: ProximityEntity): ProximityEvent {
        return ProximityEvent(entity.index, entity.date, entity.proximity)
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: ProximityEvent
    ): ProximityEntity {
        // Argument order follows the constructor: id, index, locationId, sessionId, date,
        // proximity.
        return ProximityEntity(
            0L,
            data.index,
            locationId,
            sessionId,
            data.date,
            data.proximity
        )
    }

}
