/*
 * Converts between steps readings and their rows: creation attaches the given location and session
 * ids to the reading's fields.
 */
package app.session

internal class StepsEntityMapper : BaseMapper<Steps, StepsEntity2>() {
    override fun extractData(entity: StepsEntity2): Steps {
        // The row's id, location and session are dropped when the reading is rebuilt.
        return Steps(
            entity.index,
            entity.date,
            entity.steps,
            entity.stepsPerDay
        )
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: Steps
    ): StepsEntity2 {
        return StepsEntity2(
            0L,
            data.index,
            locationId,
            sessionId,
            data.date,
            data.steps,
            data.stepsPerDay
        )
    }
}
