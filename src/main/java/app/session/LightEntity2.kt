/*
 * One illuminance row; session required, location optional, id 0 before insert.
 */
package app.session

import java.util.Date

data class LightEntity2(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val illuminance: Float
) : Entity<LightEntity>
