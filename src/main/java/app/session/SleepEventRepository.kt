/*
 * Stores sleep events in the process database and returns the latest one if it is younger than a
 * given age. Save caches the newest event in memory before writing. GetLatest checks that cache
 * first and falls back to the database. A mutex serializes the database work of both methods.
 */
package app.session

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.nordatra.geo.producer.data.source.local.db.DatabaseProcess

import unnamed.GeoNetwork

internal class SleepEventRepository(
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork
) {

    private val mutex = Mutex()

    private val sleepEventMapper = SleepEventMapper()

    // Newest event from the last save, served before the database
    private val latestEvent = AtomicReference<SleepEvent>()

    suspend fun save(processId: Long, sleepEvents: List<SleepEvent>) {
        val sleepEventEntities = sleepEvents.map { sleepEventMapper.toEntity(processId, it) }
        // An empty list sets the cache to null. Because the cache is set before the write,
        // getLatest can return an event that is not yet stored.
        latestEvent.set(sleepEvents.maxByOrNull { it.date })
        mutex.withLock {
            val processDb: DatabaseProcess = databaseHolder.getProcessDBSuspend()
            processDb.processEventDao().insertSleepEvents(sleepEventEntities)
        }
    }

    suspend fun getLatest(delta: Long): SleepEvent? {
        // A cached event is returned only within the same delta age as the database path.
        latestEvent.get()?.let {
            // With now at 10000, an event at 9000 and a delta of 2000, the age of 1000 is below
            // delta, so the cache answers.
            if (geoNetwork.trueDateProvider.getNow().time - it.date.time < delta) return it
        }
        val latestEntity = mutex.withLock {
            val currentDate = geoNetwork.trueDateProvider.getNow().time
            databaseHolder.getProcessDBSuspend().processEventDao().getLatestSleepEvent()
                ?.takeIf { currentDate - it.date.time < delta }
        }
        return latestEntity?.let { sleepEventMapper.toDomain(it) }
    }
}
