/*
 * Maps cell samples in both directions for BaseMapper, carrying index, date and cellInfos.
 * locationId may be null here, while sessionId is required.
 */
package app.session

/**
 * Converts cell (LBS) samples to their rows and back; the row id is left to the database.
 */
class CoordinateMapper : BaseMapper<LbsSample, LbsEntity>() {

    override fun extractData(entity: LbsEntity): LbsSample {
        return LbsSample(entity.index, entity.date, entity.cellInfos)
    }

    override fun createEntity(locationId: Long?, sessionId: Long, data: LbsSample): LbsEntity {
        return LbsEntity(0L, data.index, locationId, sessionId, data.date, data.cellInfos)
    }
}
