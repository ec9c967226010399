/*
 * Stores one steps reading as a row with its own id, tying the reading's index, date and counts to
 * a session and an optional location.
 */
package app.session

import java.util.Date

data class StepsEntity2(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val steps: Long,
    val stepsPerDay: Int
) : Entity<Steps> {
    override fun toString(): String {
        return "StepsEntity(id=$id, index=$index, locationId=$locationId, sessionId=$sessionId, date=$date, " +
            "steps=$steps, stepsPerDay=$stepsPerDay)"
    }
}
