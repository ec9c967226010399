/*
 * Copies every field of a LogEntry into a LogData unchanged, except the level, which becomes a
 * number.
 */
package unnamed

/** From a logger's line to the stored log model; the level becomes its android.util.Log priority. */
class LogModelMapper {
    fun map(entry: LogEntry): LogData = LogData(
        index = entry.index,
        date = entry.date,
        priority = when (entry.level) {
            // The values 3 to 7 equal Log.DEBUG through Log.ASSERT, so CRITICAL maps to 7, the
            // same priority LogProvider.Default uses.
            LogLevel.DEBUG -> 3
            LogLevel.INFO -> 4
            LogLevel.WARNING -> 5
            LogLevel.ERROR -> 6
            LogLevel.CRITICAL -> 7
        },
        processName = entry.processName,
        tag = entry.tag,
        message = entry.message,
        throwable = entry.throwable,
    )
}
