/*
 * Sends stored analytics events to receivingOperationInteractor3 in batches sized by the
 * connection configuration, and deletes each batch only after it has been sent. It emits true to
 * the emitter while a cycle is fetching or sending, and false while idle. After a success it loops
 * straight into the next batch. When nothing is stored, it subscribes to the repository and starts
 * again on the next emission. After a failure it hands retrySending to the inherited connect. Each
 * new subscription after the first goes to setConnection.
 */
package app.session

import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import unnamed.Logger5

internal class SendEventInteractor(
    private val scheduler: Scheduler,
    private val eventRepository: EventRepository,
    private val configurationRepository: ConfigurationRepository,
    private val receivingOperationInteractor3: ReceivingOperationInteractor
) : ConnectionWaiter(TAG, receivingOperationInteractor3) {

    companion object {
        private const val TAG = "SendEventInteractor"
    }


    /**
     * Only the first cycle's Disposable is returned here; every later subscription is registered
     * through setConnection.
     */
    override fun execute(emitter: ObservableEmitter<Boolean>): Disposable {
        return sendEvents(emitter)
    }

    // Sends stored events batch by batch; when none are left, waits for new ones.
    private fun sendEvents(emitter: ObservableEmitter<Boolean>): Disposable {
        emitter.onNext(true)
        return rxSingle {
                    // first() reads the configuration once per cycle, so a changed sendMaxCount
                    // takes effect from the next batch.
                    val configuration = configurationRepository.observeConnectionConfiguration().first()
                    // An empty list is dropped by filter, so the chain completes without a value
                    // and the third subscribe callback, onNoEvents, runs instead of onSendSuccess.
                    eventRepository.get(configuration.sendMaxCount)
                }
                .filter { hasEvents(it) }
                .flatMapSingleElement { sendEventsBatch(it) }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({ onSendSuccess(emitter) }, { onSendError(emitter, it) }, { onNoEvents(emitter) })
    }

    private fun sendEventsBatch(events: List<AnalyticsEvent2>): Single<Unit> {
        return rxSingle {
                    val eventsDataClass = MonitorState.Events(events)
                    Logger5.logDebug(TAG, "Send events count ${eventsDataClass.events.size}")
                    receivingOperationInteractor3.send(eventsDataClass)
                    // This runs only if send returns without throwing; otherwise the events stay
                    // stored and the error reaches onSendError, so the next attempt resends them.
                    eventRepository.remove(events)
                }
    }

    private fun waitForEvents(emitter: ObservableEmitter<Boolean>): Disposable {
        Logger5.logInfo(TAG, "Waiting events")
        emitter.onNext(false)
        return eventRepository
                .observe()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({ sendAfterWaiting(emitter) }, { logWaitError(it) })
    }

    private fun sendAfterWaiting(emitter: ObservableEmitter<Boolean>) {
        setConnection(sendEvents(emitter))
    }

    private fun onSendSuccess(emitter: ObservableEmitter<Boolean>) {
        Logger5.logInfo(TAG, "Sent events success")
        // Looping at once drains a backlog. For example, 250 stored events with sendMaxCount 100
        // go out as 100, 100 and 50, and the next, empty fetch leads to waiting.
        setConnection(sendEvents(emitter))
    }

    private fun onSendError(emitter: ObservableEmitter<Boolean>, e: Throwable) {
        // LocationNotSentException is logged only as a short info message; any other error is
        // logged with its throwable.
        when (e) {
            is LocationNotSentException -> Logger5.logInfo(TAG, "Sent events failed")
            else -> Logger5.logThrowable(TAG, e)
        }
        setConnection(connect(emitter, scheduler) { retrySending(emitter) })
    }

    private fun retrySending(emitter: ObservableEmitter<Boolean>) {
        setConnection(sendEvents(emitter))
    }

    private fun onNoEvents(emitter: ObservableEmitter<Boolean>) {
        Logger5.logInfo(TAG, "No events")
        setConnection(waitForEvents(emitter))
    }

    private fun hasEvents(events: List<AnalyticsEvent2>): Boolean {
        return events.isNotEmpty()
    }

    private fun logWaitError(e: Throwable) {
        Logger5.logThrowable(TAG, e)
    }
}
