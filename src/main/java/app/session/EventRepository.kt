/*
 * Stores analytics events in a session database and lets callers wait until some are pending.
 * Callers queue events with add, read a batch with get, then pass that batch to remove, while
 * observe signals when stored rows exist. Every database step runs under one shared mutex, so
 * these methods never interleave their queries. Unique events survive removal as rows flagged
 * sent, which add compares against later events.
 */
package app.session

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.GeoNetwork
import unnamed.Logger5
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

class EventRepository(
    private val databaseHolder: DatabaseHolder,
    private val eventMapper: EventMapper,
    private val geoNetwork: GeoNetwork
) {
    /**
     * Emits once per row stored by add; observe waits for only the next emission.
     */
    private val eventsSubject: PublishSubject<Unit> = PublishSubject.create()
    private val mutex = Mutex()

    // Completes at once when stored events exist, otherwise waits for the next added event.
    fun observe(): Completable = Completable.defer {
        // Blocks the subscribing thread on the shared mutex; defer repeats the count for each
        // subscriber.
        val hasOffline = runBlocking {
            mutex.withLock {
                val count = databaseHolder.getSessionDBSuspend().sessionEventDao().count()
                count != 0
            }
        }
        if (hasOffline) {
            Completable.complete()
        } else {
            eventsSubject.take(1).ignoreElements()
        }
    }

    suspend fun add(action: LocationTag, isUnique: Boolean = true) {
        Logger5.logDebug(TAG, "New event $action")
        mutex.withLock {
            val events = databaseHolder.getSessionDBSuspend().sessionEventDao().getByAction(action.tag)
            var emitEvent = false
            val eventsToDelete = mutableListOf<Long>()
            if (!isUnique) {
                // A non-unique event is stored only when no row with this action tag exists, so
                // repeats are dropped rather than replaced.
                emitEvent = events.isEmpty()
            } else {
                // Keep only the latest unique event; it is replaced when its params differ.
                val (uniqueEvents, otherEvents) = events.partition { it.isSent }
                // Unsent rows for this tag are deleted even when no new row ends up stored.
                eventsToDelete.addAll(otherEvents.map { it.eventId })

                // Example: sent rows dated 1 and 5 with params p. Adding params p deletes the
                // date-1 row and stores nothing. Adding params q deletes both rows and stores a
                // new unsent row.
                val latestUniqueEvent = uniqueEvents.maxByOrNull { it.date }
                if (latestUniqueEvent != null) {
                    uniqueEvents.forEach { event ->
                        if (event.eventId != latestUniqueEvent.eventId) {
                            eventsToDelete.add(event.eventId)
                        }
                    }
                    if (latestUniqueEvent.params != action.params) {
                        emitEvent = true
                        eventsToDelete.add(latestUniqueEvent.eventId)
                    }
                } else {
                    emitEvent = true
                }
            }

            if (eventsToDelete.isNotEmpty()) {
                databaseHolder.getSessionDBSuspend().sessionEventDao().deleteByIds(eventsToDelete)
            }
            if (emitEvent) {
                val event = AnalyticsEvent2(
                    id = 0L,
                    date = geoNetwork.trueDateProvider.getNow(),
                    action = action.tag,
                    params = action.params,
                    isUnique = isUnique
                )
                databaseHolder.getSessionDBSuspend().sessionEventDao().insert(eventMapper.toEntity(event, isSent = false))
                // Signals only after the insert has finished.
                eventsSubject.onNext(Unit)
            }
        }
    }

    fun remove(logs: List<AnalyticsEvent2>) {
        Logger5.logDebug(TAG, "Remove ${logs.size} events")
        runBlocking {
            mutex.withLock {
                databaseHolder.getSessionDBSuspend().sessionEventDao().deleteByIds(logs.map { it.id })
                // Unique events are written back flagged sent, so later adds with the same tag can
                // compare params.
                logs.filter { it.isUnique }
                    .map { event -> eventMapper.toEntity(event, isSent = true) }
                    .forEach { entity ->
                        databaseHolder.getSessionDBSuspend().sessionEventDao().insert(entity)
                    }
            }
        }
    }

    /**
     * Rows stay stored until the same events are passed to remove.
     */
    fun get(limit: Int): List<AnalyticsEvent2> {
        val logs = runBlocking { mutex.withLock { databaseHolder.getSessionDBSuspend().sessionEventDao().getRecent(limit) } }
        return logs.map { eventMapper.toEvent(it) }
    }

    companion object {
        private const val TAG = "EventRepository"
    }
}
