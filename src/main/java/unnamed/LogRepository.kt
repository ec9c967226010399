/*
 * Writes log entries through one DAO and keeps hourly per-tag counts in a second DAO. Inserts,
 * dated deletes and reads run inside Rx sources and take a shared lock, so an insert's log rows
 * and stat merge happen as one step relative to other locked calls. getTagStats sums stat rows per
 * tag across all hours and orders tags by total message characters, largest first.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import java.util.Date
import io.reactivex.rxjava3.core.Completable
import org.nordatra.log.data.source.local.LogDao
import org.nordatra.log.data.source.local.LogEntity
import org.nordatra.log.data.source.local.TagStatEntity
import org.nordatra.log.data.source.local.TagsStatDao

class LogRepository(
    private val logDataMapper: LogDataMapper,
    private val logDao: LogDao,
    private val tagsStatDao: TagsStatDao
) {

    private val lock = Any()

    fun insertLogsCompletable(list: List<LogData>): Completable {
        return Completable.fromCallable {
            list.map { logDataMapper.toEntity(it) }
                .let {
                    synchronized(lock) {
                        logDao.addAll(it)
                        // Stays inside the lock with addAll because it reads stored stat rows and
                        // writes back sums; two merges running at once could each miss the other's
                        // counts.
                        saveTagStats(it)
                    }
                }
        }
    }

    fun deleteLogsBeforeCompletable(date: Date): Completable {
        return Completable.fromCallable {
            synchronized(lock) {
                // Both tables are cut at the same epoch-millisecond cutoff while holding the lock.
                logDao.deleteBefore(date.time)
                tagsStatDao.deleteBefore(date.time)
            }
            Unit
        }
    }

    fun deleteTags(tags: List<String>) {
        logDao.deleteTags(tags)
        tagsStatDao.deleteTags(tags)
    }

    @Synchronized
    fun observeLogs(): Observable<List<LogData>> {
        return Observable.fromCallable {
            synchronized(lock) {
                logDao.selectAll()
            }.map(logDataMapper::toLogData)
        }
    }

    fun getTagStats(): List<TagStat> = tagsStatDao.getAll()
        .groupBy { it.tag }
        .mapValues { (tag, stats) ->
            TagStat(
                tag,
                stats.sumOf { it.symbolsCount },
                stats.sumBy { it.logsCount }
            )
        }.values.sortedWith(TagStatComparator())

    private fun saveTagStats(logs: List<LogEntity>) {

        // Rounds down to the hour: 7,250,000 ms has remainder 50,000 and lands in bucket
        // 7,200,000.
        val timestampToTagToStats = logs.groupBy {
            val timestamp = it.dateAsLong
            // Bucket by the start of the hour
            timestamp - (timestamp % 3600000)
        }.mapValues { entry ->
            val timestamp = entry.key
            // Null tags are grouped under the same key as empty tags, and symbolsCount is the sum
            // of message lengths.
            entry.value
                .groupBy { it.tag ?: "" }
                .mapValues { stats ->
                    TagStatEntity(
                        dateAsLong = timestamp,
                        tag = stats.key,
                        logsCount = stats.value.size,
                        symbolsCount = stats.value.sumOf { it.message.length.toLong() }
                    )
                }
        }

        timestampToTagToStats.forEach { entry ->
            val newTagStats = entry.value.values.toList()
            val tags = newTagStats.map { it.tag }
            // Fetches rows already stored for this hour and these tags; if several share a tag,
            // only the first is merged.
            val currentTagStats = tagsStatDao.get(entry.key, tags)
                .groupBy { it.tag }
                .mapValues { it.value.first() }
            // Adds stored counts to new ones, e.g. 3 new logs onto a stored 5 saves 8; tags with
            // no stored row are saved unchanged.
            val result = newTagStats.map {
                val currentTagStat = currentTagStats[it.tag]
                if (currentTagStat == null) {
                    it
                } else {
                    TagStatEntity(
                        dateAsLong = it.dateAsLong,
                        tag = it.tag,
                        logsCount = it.logsCount + currentTagStat.logsCount,
                        symbolsCount = it.symbolsCount + currentTagStat.symbolsCount
                    )
                }
            }
            tagsStatDao.save(result)
        }
    }

    class TagStatComparator : Comparator<TagStat> {

        override fun compare(o1: TagStat?, o2: TagStat?): Int {
            // Comparing o2 against o1 yields descending order by symbolsCount.
            return o2!!.symbolsCount.compareTo(o1!!.symbolsCount)
        }
    }

}
