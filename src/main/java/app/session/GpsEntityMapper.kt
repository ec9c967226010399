package app.session

class GpsEntityMapper : BaseMapper<Gps2, GpsEntity>() {
    override fun extractData(entity: GpsEntity): Gps2 {
        return Gps2(
            index = entity.index3,
            date = entity.date3,
            timeToFirstFix = entity.timeToFirstFix,
            maxSatellites = entity.maxSatellites,
            satelliteInfos = entity.satelliteInfos
        )
    }

    /**
     * The entity always starts with id 0L; locationId may be null, sessionId is always set.
     */
    override fun createEntity(locationId: Long?, sessionId: Long, data: Gps2): GpsEntity {
        return GpsEntity(
            id = 0L,
            index3 = data.index,
            locationId3 = locationId,
            sessionId3 = sessionId,
            date3 = data.date,
            timeToFirstFix = data.timeToFirstFix,
            maxSatellites = data.maxSatellites,
            satelliteInfos = data.satelliteInfos
        )
    }
}
