/*
 * Converts log lines to stored rows and back. The round trip loses information, since the stack
 * trace becomes part of the message text and the throwable comes back as null.
 */
package unnamed

import java.util.Date
import org.nordatra.log.data.source.local.LogEntity

/** Between log lines and their stored rows; a throwable is stored as its stack trace after the message. */
class LogDataMapper {

    /**
     * The date is stored as epoch milliseconds and restored with Date(long) in toLogData.
     */
    fun toEntity(log: LogData): LogEntity = LogEntity(
        index = log.index,
        dateAsLong = log.date.time,
        priority = log.priority,
        processName = log.processName,
        tag = log.tag,
        message = log.throwable?.let { log.message + "\n" + it.stackTraceToString() } ?: log.message,
    )

    fun toLogData(entity: LogEntity): LogData = LogData(
        index = entity.index,
        date = Date(entity.dateAsLong),
        priority = entity.priority,
        processName = entity.processName,
        tag = entity.tag,
        message = entity.message,
        throwable = null,
    )
}
