/*
 * Both directions copy index, date, elapsedRealtimeMillis, time and the activity confidences field
 * for field; only the row carries locationId and sessionId.
 */
package app.session

/**
 * Converts activity recognition samples to their rows and back; the row id is left to the
 * database.
 */
class LocationEntityMapper3 : BaseMapper<Activity, ActivityEntity>() {

    override fun extractData(entity: ActivityEntity): Activity {
        return Activity(
            entity.index,
            entity.date,
            entity.elapsedRealtimeMillis,
            entity.time,
            entity.activitiesWithConfidences
        )
    }

    /**
     * The three time fields are copied separately as given; none is derived from another.
     */
    override fun createEntity(locationId: Long?, sessionId: Long, data: Activity): ActivityEntity {
        return ActivityEntity(
            0L,
            data.index,
            locationId,
            sessionId,
            data.date,
            data.elapsedRealtimeMillis,
            data.time,
            data.activitiesWithConfidences
        )
    }
}
