/*
 * Converts between Accelerometer2 values and AccelerometerEntity rows: extractData copies index,
 * date and the three axes out, and createEntity adds the location and session ids.
 */
package app.session

class SessionEntityMapper : BaseMapper<Accelerometer2, AccelerometerEntity>() {

    override fun extractData(entity: AccelerometerEntity): Accelerometer2 {
        return Accelerometer2(entity.index, entity.date, entity.x, entity.y, entity.z)
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: Accelerometer2
    ): AccelerometerEntity {
        // Passes 0L as the first field, and the nullable locationId is stored unchanged.
        return AccelerometerEntity(
            0L,
            data.index,
            locationId,
            sessionId,
            data.date,
            data.x,
            data.y,
            data.z,
        )
    }
}
