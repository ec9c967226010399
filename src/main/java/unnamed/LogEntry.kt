package unnamed

import java.util.Date

/** One line that a logger hands over for storing: [LogModelMapper] turns it into a [LogData]. */
data class LogEntry(
    val index: Int,
    val date: Date,
    val level: LogLevel,
    val processName: String,
    val tag: String?,
    val message: String,
    val throwable: Throwable? = null,
)
