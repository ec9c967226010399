/*
 * Maps incoming log entries into repository models and stores them, prunes logs older than a
 * debug-dependent age and tags with too many symbols, and exports stored logs to CSV files,
 * optionally zipped. For export, each list emitted by observeLogs is mapped to CSV models and
 * written by csvProvider into the given directory. The resulting File can then be passed to
 * zipProvider.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.io.File
import java.util.Calendar
import org.nordatra.log.domain.model.LogCsvModel

class LogExporter(
    private val logRepository: LogRepository,
    private val logModelMapper: LogModelMapper,
    private val logCsvModelMapper: LogCsvModelMapper,
    private val zipProvider: ZipProvider,
    private val csvProvider: CsvProvider,
    private val isDebug: Boolean,
    private val logExtensionProvider: LogExtensionProvider,
) {

    /**
     * Each entry is mapped with logModelMapper, and the whole batch goes to the repository as one
     * Completable insert.
     */
    fun saveLogs(list: List<LogEntry>): Completable {
        val clientLogs = list.map(logModelMapper::map)
        return logRepository.insertLogsCompletable(clientLogs)
    }

    // Удаляет теги, у которых число символов не меньше symbolsCountBorder, и возвращает их
    fun getSymbolFilteredLogs(symbolsCountBorder: Int): List<TagStat> {
        val tagStatsToFilter = logRepository.getTagStats()
            .filter { it.symbolsCount >= symbolsCountBorder }
        // The same filtered list is deleted and returned, so callers get exactly the removed tags;
        // both repository calls run synchronously on the caller's thread.
        logRepository.deleteTags(tagStatsToFilter.map(TagStat::tag))
        return tagStatsToFilter
    }

    fun removeOutdatedLogs(): Completable {
        // The cutoff is fixed when this method is called, not when the Completable is subscribed.
        // Called at 15:00, it targets logs before 03:00 that day, or before 15:00 of the previous
        // day in debug builds.
        val beforeDate = Calendar.getInstance()
            .apply { add(Calendar.HOUR, if (isDebug) -24 else -12) }
            .time
        return logRepository.deleteLogsBeforeCompletable(date = beforeDate)
    }

    fun exportLogs(path: String): Observable<File> {
        return logRepository.observeLogs()
            .map(::toCsvModels)
            .flatMap { exportCsvFile(path, it) }
    }

    fun exportZipped(path: String): Observable<File> {
        // Each CSV file that exportLogs produces is zipped into the same directory, using the
        // extension from logExtensionProvider.
        return exportLogs(path).flatMap { zipFile(path, it) }
    }

    private fun toCsvModels(logs: List<LogData>): List<LogCsvModel> = logs.map(logCsvModelMapper::map)

    private fun exportCsvFile(filesDir: String, logs: List<LogCsvModel>): ObservableSource<File> {
        return csvProvider.write(filesDir, logs, LogCsvModel::class.java)
    }

    private fun zipFile(filesDir: String, file: File): ObservableSource<File> {
        return zipProvider.zip(filesDir, file, logExtensionProvider.getExtension())
    }
}
