package app.session

/**
 * Converts sleep events to their rows of the process database and back.
 */
class SleepEventMapper {

    fun toEntity(processId: Long, sleepEvent: SleepEvent): SleepEventEntity {
        // The id is 0 so the database assigns one on insert.
        return SleepEventEntity(
            id = 0L,
            processId = processId,
            date = sleepEvent.date,
            confidence = sleepEvent.confidence,
            motion = sleepEvent.motion,
            light = sleepEvent.light
        )
    }

    /**
     * Neither the row's id nor its processId is carried into the SleepEvent.
     */
    fun toDomain(entity: SleepEventEntity): SleepEvent {
        return SleepEvent(entity.date, entity.confidence, entity.motion, entity.light)
    }
}
