package app.session

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.GeoNetwork
import unnamed.Logger5
import unnamed.oG1
import unnamed.sF

class EventRepository(
    private val databaseHolder: DatabaseHolder,
    private val eventMapper: EventMapper,
    private val geoNetwork: GeoNetwork
) {
    private val eventsSubject: oG1<Unit> = oG1.i0()
    private val mutex = Mutex()

    // Completes at once when stored events exist, otherwise waits for the next added event.
    fun observe(): sF = sF.m {
        val hasOffline = runBlocking {
            mutex.withLock {
                val count = databaseHolder.getSessionDBSuspend().sessionDao().count()
                count != 0
            }
        }
        if (hasOffline) {
            sF.k()
        } else {
            eventsSubject.x().g()
        }
    }

    suspend fun add(action: LocationTag, isUnique: Boolean = true) {
        Logger5.logDebug(TAG, "New event $action")
        mutex.withLock {
            val events = databaseHolder.getSessionDBSuspend().sessionDao().getByAction(action.tag)
            var emitEvent = false
            val eventsToDelete = mutableListOf<Long>()
            // A non-unique action is stored only when no row for its tag exists, so repeats
            // collapse into one pending row and nothing is deleted.
            if (!isUnique) {
                emitEvent = events.isEmpty()
            } else {
                // Keep only the latest unique event; it is replaced when its params differ.
                val (uniqueEvents, otherEvents) = events.partition { it.isUniqueFlag }
                // Unflagged rows are pending copies, dropped so the new event replaces them.
                eventsToDelete.addAll(otherEvents.map { it.eventId })

                val latestUniqueEvent = uniqueEvents.maxByOrNull { it.eventDate }
                if (latestUniqueEvent != null) {
                    uniqueEvents.forEach { event ->
                        if (event.eventId != latestUniqueEvent.eventId) {
                            eventsToDelete.add(event.eventId)
                        }
                    }
                    // If the params match the latest marker, the event was already sent and
                    // nothing is stored. Otherwise the marker is dropped and the event is stored
                    // again.
                    if (latestUniqueEvent.eventParams != action.params) {
                        emitEvent = true
                        eventsToDelete.add(latestUniqueEvent.eventId)
                    }
                } else {
                    // No marker yet means this unique action has not been sent before.
                    emitEvent = true
                }
            }

            if (eventsToDelete.isNotEmpty()) {
                databaseHolder.getSessionDBSuspend().sessionDao().deleteByIds(eventsToDelete)
            }
            if (emitEvent) {
                val event = AnalyticsEvent2(
                    eventId = 0L,
                    eventDate = geoNetwork.timeSource().getNow(),
                    action = action.tag,
                    params = action.params,
                    isUnique = isUnique
                )
                // Stored unflagged even for unique actions, so it counts as pending. remove()
                // re-inserts sent unique events with the flag set, and later calls compare params
                // against that marker.
                databaseHolder.getSessionDBSuspend().sessionDao().insert(eventMapper.toEntity(event, isUniqueFlag = false))
                // Signalled after the insert so an observer that then reads finds the row.
                eventsSubject.f(Unit)
            }
        }
    }

    fun remove(logs: List<AnalyticsEvent2>) {
        Logger5.logDebug(TAG, "Remove ${logs.size} events")
        synchronized(mutex) {
            runBlocking {
                databaseHolder.getSessionDBSuspend().sessionDao().deleteByIds(logs.map { it.eventId })
                logs.filter { it.isUniqueEvent }
                    .map { event -> eventMapper.toEntity(event, isUniqueFlag = true) }
                    .forEach { entity ->
                        databaseHolder.getSessionDBSuspend().sessionDao().insert(entity)
                    }
            }
        }
    }

    fun get(limit: Int): List<AnalyticsEvent2> {
        val logs = synchronized(mutex) { runBlocking { databaseHolder.getSessionDBSuspend().sessionDao().getRecent(limit) } }
        return logs.map { eventMapper.toEvent(it) }
    }

    companion object {
        private const val TAG = "EventRepository"
    }
}
