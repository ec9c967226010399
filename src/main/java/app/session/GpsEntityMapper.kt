/*
 * Converts between stored GpsEntity rows and Gps2 values, copying index, date, time to first fix,
 * satellite count and satellite infos in both directions.
 */
package app.session

class GpsEntityMapper : BaseMapper<Gps2, GpsEntity>() {
    override fun extractData(entity: GpsEntity): Gps2 {
        return Gps2(
            index = entity.index,
            date = entity.date,
            timeToFirstFix = entity.timeToFirstFix,
            maxSatellites = entity.maxSatellites,
            satelliteInfos = entity.satelliteInfos
        )
    }

    override fun createEntity(locationId: Long?, sessionId: Long, data: Gps2): GpsEntity {
        // Session and location ids are attached here and dropped again by extractData; id is
        // always 0L.
        return GpsEntity(
            id = 0L,
            index = data.index,
            locationId = locationId,
            sessionId = sessionId,
            date = data.date,
            timeToFirstFix = data.timeToFirstFix,
            maxSatellites = data.maxSatellites,
            satelliteInfos = data.satelliteInfos
        )
    }
}
