package app.session

class SessionEntityMapper : EntityMapper<Accelerometer, AccelerometerEntity>() {

    /**
     * Mirrors createEntity: index maps to indexValue and date to timestamp.
     */
    override fun extractData(entity: AccelerometerEntity): Accelerometer {
        return Accelerometer(entity.indexValue, entity.timestamp, entity.xValue, entity.yValue, entity.zValue)
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: Accelerometer
    ): AccelerometerEntity {
        return AccelerometerEntity(
            0L,
            data.index,
            locationId,
            sessionId,
            data.date,
            data.xValue,
            data.yValue,
            data.zValue,
        )
    }
}
