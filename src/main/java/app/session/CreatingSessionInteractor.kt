/*
 * A MonitorSource whose enabled stream is the monitoring observer's processing of the session
 * context. Ending the session needs no clean-up here.
 */
package app.session

import io.reactivex.Observable

/**
 * The session's first operation: locations are monitored, filtered and stored until a stop signal
 * (timeout, distance) ends it; the stop signal is the session's finish reason.
 */
internal class CreatingSessionInteractor(
    private val sessionContext: SessionContext,
    private val monitoringObserver: MonitoringObserver
) : MonitorSource {

    override fun getEnabled(): Observable<Boolean> = monitoringObserver.process(sessionContext)

    /**
     * Returns at once, since this interactor holds no step of its own to dispose.
     */
    override suspend fun awaitState() = Unit

    /** No stop signal: the session was not stopped by its own criteria. */
    fun getResult(): FinishReason = monitoringObserver.lastState ?: FinishReason.NoActual
}
