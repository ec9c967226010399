package app.session

import io.reactivex.Observable

/**
 * The session's second operation: offline locations, events and debug info are sent while the
 * socket is connected; it is busy while any of the three is.
 */
internal class SendingOperationInteractor(
    private val sendOfflineInteractor: SendOfflineInteractor,
    private val sendEventInteractor: SendEventInteractor,
    private val sendDebugInfoInteractor: SendDebugInfoInteractor
) : MonitorSource {

    override fun getEnabled(): Observable<Boolean> = Observable.combineLatest(
        sendOfflineInteractor.getEnabled(),
        sendEventInteractor.getEnabled(),
        sendDebugInfoInteractor.getEnabled()
    ) { offline, events, debugInfo -> offline || events || debugInfo }
        .distinctUntilChanged()

    override suspend fun awaitState() {
        sendOfflineInteractor.awaitState()
        sendEventInteractor.awaitState()
        sendDebugInfoInteractor.awaitState()
    }
}
