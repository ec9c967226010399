/*
 * One row of cell readings, its cellInfos kept in one text column.
 */
package app.session

import java.util.Date

data class LbsEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val cellInfos: List<LbsSample.CellInfo2>
) : Entity<LbsSample>
