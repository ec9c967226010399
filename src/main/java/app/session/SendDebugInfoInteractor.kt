/*
 * Runs a repeating cycle that reports the offline location backlog. Each cycle emits true and
 * waits in the inherited connect. It then waits for the reset signal from the receiving interactor
 * and sends a debug-info state holding the offline count and a period start date. Success and
 * failure both start a new cycle. Each new subscription is handed to setConnection, and all of the
 * work runs on the injected scheduler.
 */
package app.session

import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.rxCompletable
import unnamed.Logger5.logDebug
import unnamed.Logger5.logInfo
import unnamed.Logger5.logThrowable
import unnamed.Logger5.logWarning

internal class SendDebugInfoInteractor(
    private val scheduler: Scheduler,
    private val locationRepository: LocationRepository,
    private val eventRepository: EventRepository,
    private val receivingOperationInteractor: ReceivingOperationInteractor
) :
    ConnectionWaiter(TAG, receivingOperationInteractor) {
    companion object {
        private const val TAG = "SendDebugInfoInteractor"
    }

    private fun sendDebugInfo(emitter: ObservableEmitter<Boolean>): Disposable {
        emitter.onNext(true)

        // sendAndNotify is the block passed to connect, and connect's disposable is returned to
        // the caller.
        return connect(emitter, scheduler) {
            sendAndNotify(emitter)
        }
    }

    override fun execute(emitter: ObservableEmitter<Boolean>): Disposable {
        return sendDebugInfo(emitter)
    }

    private fun sendAndNotify(emitter: ObservableEmitter<Boolean>) {
        logInfo(TAG, "Waiting debug info command")

        val sendCompletable = rxCompletable {
            val count = locationRepository.getOfflineCount()
            // With no offline locations, no read is attempted and the start is null. Otherwise it
            // is the date of the first location read with a limit of one, or null if nothing is
            // returned.
            val periodStart =
                if (count == 0) {
                    null
                } else {
                    try {
                        locationRepository.getOffline(
                            1
                        )
                            .firstOrNull()
                            ?.date
                    } catch (e: CorruptedLocationException) {
                        // A corrupted record does not fail the send. It is logged and saved as an
                        // event tagged with the debug-info place, and the start falls back to
                        // null.
                        logWarning(TAG, "Corrupted location: ${e.locationId}")

                        eventRepository.add(
                            LocationTag.CorruptedLocation(
                                e.locationId,
                                LocationTag.CorruptedLocation.Place.DEBUG_INFO
                            ),
                            false
                        )
                        null
                    }
                }

            MonitorState.DebugInfo(
                count,
                periodStart
            ).apply {
                logDebug(
                    TAG,
                    "Send debug info $this"
                )

                // A failure while sending reaches onSendError through the completable.
                receivingOperationInteractor.send(this)
            }
        }

        // The debug info is sent once the awaited command completes.
        val disposable = receivingOperationInteractor
            .observeReset()
            .andThen(sendCompletable)
            .subscribeOn(
                scheduler
            )
            .observeOn(
                scheduler
            )
            .subscribe(
                {
                    onSendSuccess(
                        emitter
                    )
                },
                {
                    onSendError(
                        emitter,
                        it
                    )
                }
            )

        setConnection(disposable)
    }

    private fun onSendSuccess(emitter: ObservableEmitter<Boolean>) {
        logInfo(TAG, "Sent debug info success")

        // After a success a new cycle begins at once, which emits true again.
        setConnection(
            sendDebugInfo(
                emitter
            )
        )
    }

    private fun onSendError(emitter: ObservableEmitter<Boolean>, exception: Throwable) {
        // LocationNotSentException is logged only as info, and any other error is logged with its
        // throwable.
        if (exception is LocationNotSentException) {
            logInfo(TAG, "Sent debug info failed")
        } else {
            logThrowable(TAG, exception)
        }

        // An error also restarts the cycle instead of ending it.
        setConnection(
            sendDebugInfo(
                emitter
            )
        )
    }
}
