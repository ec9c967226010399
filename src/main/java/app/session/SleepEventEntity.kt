/*
 * One stored sleep sample of a process: its time plus three integer readings.
 */
package app.session

import java.util.Date

data class SleepEventEntity(
    val id: Long,
    val processId: Long,
    val date: Date,
    val confidence: Int,
    val motion: Int,
    val light: Int
)
