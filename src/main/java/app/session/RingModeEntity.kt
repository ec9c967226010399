/*
 * Stored row for a ringer mode event, tied to a session and an optional location.
 */
package app.session

import java.util.Date

data class RingModeEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val ringMode: RingerMode
) : Entity<RingModeEvent>
