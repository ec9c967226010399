package app.session

import unnamed.GeoNetwork

class SessionRepository(
    private val localSource: DatabaseHolder,
    private val dispatcher: GeoNetwork,
    private val locationCache: LocationMapper,
    private val eventLog: MonitoringStateMapper,
) {

    private var sessionCache: SessionEntity? = null

    suspend fun createSession(
        processId: Long,
        trigger: Trigger
    ): Long {
        Logger.logDebug("SessionRepository", "Create session for process $processId")
        val session = SessionEntity(
            monitoringProcessId = processId,
            startDate = dispatcher.timeProvider().getNow(),
            trigger = trigger
        )
        // The caller gets back whatever the insert call returns for the new session row.
        return localSource.getSessionDB().sessionLogDao().insert(session)
    }

    suspend fun addRealtime(sessionId: Long, realtime: Boolean) {
        updateSession(sessionId) {
            // Appends rather than replaces, so each call adds a timestamped realtime entry and
            // earlier entries stay.
            this.realtimeStateList.add(
                RealtimeStateLog(dispatcher.timeProvider().getNow(), realtime)
            )
        }
    }

}
