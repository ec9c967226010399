/*
 * Scans the app's storage directories in the background, trims or clears a large log database, and
 * reports the biggest items to analytics. Construction starts the work: after a delay it builds a
 * file tree per top-level directory, flattens them, keeps the largest entries and checks the log
 * database among them. Reports go out only for sampled installs and at most once per two days.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class ExtremeSpaceOccupationFixer(
    private val context: Context,
    sharedPreferences: SharedPreferences,
    private val analytics: AnalyticsTracker,
) {
    private val logStorage: LogStorage = LogStorage.getInstance()
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Stored in preferences so the two-day gap holds across restarts; the default 0 makes the
     * first sampled run due at once.
     */
    private var lastLoggedTimestamp: Long by PreferenceDelegates.longPreference(sharedPreferences, "last_logged_space_occupation", 0L)

    init {
        scope.launch {
            // Runs on the IO dispatcher five seconds after construction, so the constructor itself
            // never blocks on the scan.
            delay(5_000)
            try {
                val rootTrees = findRootDirs()
                // Keeps entries over 1 MiB (1,048,576 bytes), largest first, at most 30; the
                // database is only found if it ranks among these.
                val all = flattenTrees(rootTrees).filter { it.size > (1024 * 1024) }.sortedByDescending { it.size }.take(30)
                val dbFile = all.firstOrNull { it.file.name.contains("logs_db") && it.file.isFile }
                // At 100 MiB or more the logs are trimmed to 500,000 entries and the returned tag
                // stats are reported; above 500 MiB they are cleared instead and no tag stats are
                // sent.
                val tooBigTags: List<TagStat>? = if (dbFile != null && dbFile.size >= (100L * 1024 * 1024) ) {
                    if (dbFile.size > (500L * 1024 * 1024)) {
                        logStorage.clearLogs()
                        null
                    } else logStorage.trimLogs(maxLogs = 500_000)
                } else null

                reportIfDue(rootTrees, all, tooBigTags)
            } catch (e: Throwable) {
                // best effort: any failure skips this run silently
            }
        }
    }

    private fun buildTree(file: File): List<FileTree> {
        if (file.isFile) return emptyList()
        // A null listing, such as for an unreadable directory, yields no children rather than
        // failing.
        return file.listFiles { _, _ -> true }?.map {
            FileTree(file = it, children = buildTree(it))
        } ?: emptyList()
    }

    private fun removeNested(dirs: List<File>): List<File> {
        // Drops any directory lying inside another listed one so its contents aren't counted
        // twice; e.g. if filesDir sits under dataDir, only dataDir stays.
        return dirs.filter { small -> dirs.none { isAncestorOf(it, small) } }
    }

    private fun isAncestorOf(ancestor: File, file: File): Boolean {
        var cur = file.parentFile
        while (cur != null) {
            if (cur == ancestor) return true
            cur = cur.parentFile
        }
        return false
    }

    private fun flattenTrees(trees: List<FileTree>): List<FileTree> {
        return ArrayList<FileTree>().apply { trees.forEach { tree -> tree.flattenInto(this) } }
    }

    private fun findRootDirs(): List<FileTree> {
        val encrypted = buildList {
            context.filesDir?.let { add(it) }
            context.dataDir?.let { add(it) }
            context.cacheDir?.let { add(it) }
            context.codeCacheDir?.let { add(it) }
            context.externalCacheDir?.let { add(it) }
        }
        val safe = removeNested(encrypted)
        return safe.map { dir ->
            FileTree(dir, children = buildTree(dir))
        }
    }

    private fun logSpaceOccupation(filesAndDirs: List<FileTree>, occupiedSpace: Long) {
        analytics.trackEvent(
            event = "space_occupied",
            data = mapOf(
                "total" to (occupiedSpace / (1024 * 1024)),
                "bigItemsCount" to filesAndDirs.size,
                "bigItems" to filesAndDirs.map { it.toAnalyticsItem() },
            )
        )
    }

    private fun reportTooBigTags(tagsStat: List<TagStat>) {
        analytics.trackEvent(
            event = "too_big_tags_in_logs",
            data = mapOf(
                "tags" to tagsStat.map { it.toMap() },
            )
        )
    }

    private fun reportIfDue(trees: List<FileTree>, topFilesAndDirs: List<FileTree>, topTagsStat: List<TagStat>?) {
        if (!sampled) return
        val now = System.currentTimeMillis()
        val due = now - lastLoggedTimestamp >= 2L * 24 * 60 * 60 * 1000
        if (!due) return
        val total = trees.sumOf { it.size }
        logSpaceOccupation(filesAndDirs = topFilesAndDirs, occupiedSpace = total)
        topTagsStat?.let { reportTooBigTags(it) }
        // Set only after tracking succeeds; if tracking throws, the catch in init swallows it and
        // the next run tries again.
        lastLoggedTimestamp = System.currentTimeMillis()
    }

    private fun TagStat.toMap() =
        mapOf(
            "tag" to tag,
            "symbolsCount" to symbolsCount,
            "logsCount" to logsCount,
        )

    private companion object : KoinComponent {
        private val uidProvider: UidProvider by inject()

        // reporting is sampled: roughly one in a hundred ids reports
        private val sampled: Boolean = (uidProvider.getUid().hashCode() % 100) == 0
    }
}
