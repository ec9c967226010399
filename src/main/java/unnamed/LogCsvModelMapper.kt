/*
 * Maps one log line to a CSV row, with index also serving as the row id.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import org.nordatra.log.domain.model.LogCsvModel

/** A stored log line as a CSV row: the date as text, the priority as its letter (D, I, W, E, A). */
class LogCsvModelMapper {
    fun map(log: LogData): LogCsvModel = LogCsvModel(
        id = log.index.toLong(),
        index = log.index,
        date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(log.date),
        priority = "VVVDIWEA".getOrElse(log.priority) { '?' }.toString(),
        processName = log.processName,
        tag = log.tag,
        message = log.message,
    )
}
