package app.session

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRepository(
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork,
    private val locationMapper: LocationMapper,
    private val monitoringStateMapper: MonitoringStateMapper,
) {

    private val mutex = Mutex()

    private var currentSession: SessionEntity? = null

    suspend fun setEnabled(sessionId: Long, isEnabled: Boolean) {
        updateSession(sessionId) {
            this.isEnabled = isEnabled
        }
    }

    private suspend fun updateSession(
        sessionId: Long,
        action: suspend SessionEntity.() -> Unit
    ) {
        // The lock spans lookup, edit and write, so concurrent updates cannot interleave and
        // overwrite each other's changes.
        mutex.withLock {
            // Reuse the cached session when it matches, otherwise load it and cache it
            val session = currentSession.takeIf {
                it?.id == sessionId
            } ?: databaseHolder.getSessionDBSuspend().sessionLogDao().getById(sessionId)
                ?.also {
                    currentSession = it
                } ?: throw SessionIntegrityException()
            // The action edits the cached instance itself, which the next line then persists.
            action(session)
            databaseHolder.getSessionDBSuspend().sessionLogDao().update(session)
        }
    }

    suspend fun getSessionIdsByProcessId(processId: Long): List<Long> {
        return databaseHolder.getSessionDBSuspend().sessionLogDao().getByProcessId(processId)
            .map { it.id }
    }

    companion object {
        fun empty(): Nothing? {
            return null
        }
    }
}
