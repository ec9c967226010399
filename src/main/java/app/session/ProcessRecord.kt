package app.session

import java.util.Date

/**
 * One run of the app's process as the SDK keeps it in memory.
 */
data class ProcessRecord(
    val id: Long,
    val createDate: Date,
    val finishDate: Date?,
    val standbyBucket: String,
    val appVersion: String
)
