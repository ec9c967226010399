package app.session

import java.util.Date

/**
 * Row of the ProcessEntity table: one run of the app's process.
 */
data class ProcessEntity(
    val processId: Long,
    val createDate: Date,
    val finishDate: Date?,
    val standbyBucket: String,
    val appVersion: String
)
