package app.session

import java.util.Date

/**
 * One stored location row of the session database (table LocationEntity): its coordinate and
 * monitoring readings are rows of their own, and the sent fields are set together once the server
 * accepts it.
 */
data class LocationEntity2(
    val id: Long,
    val index: Long,
    val sessionId: Long,
    val date: Date,
    val filterStatus: FilterStatus2,
    val sentSessionId: Long?,
    val sentDate: Date?,
    val sentResponse: LocationEntity.SentInfo.ResponseCode?
)
