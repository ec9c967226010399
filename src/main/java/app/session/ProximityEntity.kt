package app.session

import java.util.Date

data class ProximityEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val proximity: Float
) : Entity<ProximityEvent>
