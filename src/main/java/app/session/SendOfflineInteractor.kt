/*
 * Drains stored offline locations in batches and reports a busy flag through the emitter: true
 * while reading or sending, false while idle. Each successful batch starts the next read. An empty
 * read sends MonitorState.OfflineDone, then the code waits for new offline locations. Any failure
 * waits for a connection through connect and restarts the cycle from sendLocations. Each step's
 * subscription is handed to setConnection as the current one.
 */
package app.session

import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

internal class SendOfflineInteractor constructor(
    private val scheduler: Scheduler,
    private val sessionContext: SessionContext,
    private val locationRepository: LocationRepository,
    private val eventRepository: EventRepository,
    private val configurationRepository: ConfigurationRepository,
    private val receivingOperationInteractor: ReceivingOperationInteractor
) : ConnectionWaiter("SendOfflineInteractor", receivingOperationInteractor) {

    companion object {
        private const val TAG = "SendOfflineInteractor"
    }

    override fun execute(emitter: ObservableEmitter<Boolean>): Disposable =
        sendLocations(emitter)

    /**
     * The batch size comes from sendMaxCount in the first emitted connection configuration. An
     * empty list makes the Maybe complete without a value, which leads to onNoOfflineLocations. A
     * non-empty list is sent and marked.
     */
    private fun sendLocations(emitter: ObservableEmitter<Boolean>): Disposable {
        // Busy is signalled before the asynchronous read starts, so observers see true for the
        // whole send.
        emitter.onNext(true)
        return rxSingle {
            val configuration = configurationRepository.observeConnectionConfiguration().first()
            locationRepository.getOffline(configuration.sendMaxCount)
        }
            .filter { hasLocations(it) }
            .flatMapSingleElement { createSendLocations(it) }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({
                onSendLocationsSucceeded(emitter, it)
            }, {
                onSendLocationsError(emitter, it)
            }, {
                onNoOfflineLocations(emitter)
            })
    }

    private fun onSendLocationsSucceeded(emitter: ObservableEmitter<Boolean>, v: Unit) {
        Logger.logInfo(TAG, "Sent offline success")

        // Re-entering sendLocations fetches the next batch at once; the loop ends only when a read
        // comes back empty.
        setConnection(sendLocations(emitter))
    }

    private fun onSendLocationsError(emitter: ObservableEmitter<Boolean>, throwable: Throwable) {
        when (throwable) {
            is LocationNotSentException -> {
                Logger.logInfo(TAG, "Sent offline failed")
            }
            is CorruptedLocationException -> {
                Logger.logWarning(TAG, "Corrupted location: ${throwable.locationId}")
                // runBlocking holds the scheduler thread until the corrupted-location event is
                // stored, so the event is added before the location is deleted.
                runBlocking {
                    eventRepository.add(
                        LocationTag.CorruptedLocation(caseId = throwable.locationId, place = LocationTag.CorruptedLocation.Place.SEND_OFFLINE),
                        false
                    )
                }
                locationRepository.deleteLocation(throwable.locationId)
            }
            else -> {
                Logger.logThrowable(TAG, throwable)
            }
        }
        // Every error, whatever its type, schedules the same recovery: wait for a connection, then
        // restart from reading a batch, not from the failed step.
        setConnection(connect(emitter, scheduler) { setConnection(sendLocations(emitter)) })
    }

    private fun onNoOfflineLocations(emitter: ObservableEmitter<Boolean>) {
        Logger.logInfo(TAG, "No offline locations")
        setConnection(sendDone(emitter))
    }

    private fun sendDone(emitter: ObservableEmitter<Boolean>): Disposable {
        Logger.logDebug(TAG, "Send offline done")
        // Busy is signalled again because OfflineDone is still an outgoing send.
        emitter.onNext(true)
        return rxCompletable { receivingOperationInteractor.send(MonitorState.OfflineDone) }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({
                onSendDoneSucceeded(emitter)
            }, {
                onSendDoneFailed(emitter, it)
            })
    }

    private fun onSendDoneSucceeded(emitter: ObservableEmitter<Boolean>) {
        Logger.logInfo(TAG, "Sent offline done success")
        setConnection(waitForOfflineLocations(emitter))
    }

    private fun onSendDoneFailed(emitter: ObservableEmitter<Boolean>, throwable: Throwable) {
        when (throwable) {
            is LocationNotSentException -> {
                Logger.logInfo(TAG, "Sent offline done failed")
            }
            else -> {
                Logger.logThrowable(TAG, throwable)
            }
        }
        // A failed OfflineDone restarts from sendLocations, so a fresh batch read comes before
        // OfflineDone is sent again.
        setConnection(connect(emitter, scheduler) { setConnection(sendLocations(emitter)) })
    }

    private fun waitForOfflineLocations(emitter: ObservableEmitter<Boolean>): Disposable {
        // Locations that went offline while OfflineDone was on its way are sent at once: idle
        // (false) would let the session end with them unsent.
        if (locationRepository.hasOffline()) return sendLocations(emitter)
        Logger.logInfo(TAG, "Waiting offline locations")
        // False is emitted only after hasOffline found nothing; an emission from observeOffline
        // starts a new send loop through retrySendLocations.
        emitter.onNext(false)
        return locationRepository.observeOffline()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({
                retrySendLocations(emitter)
            }, {
                logSendDoneError(it)
            })
    }

    private fun retrySendLocations(emitter: ObservableEmitter<Boolean>) {
        setConnection(sendLocations(emitter))
    }

    private fun logSendDoneError(it: Throwable) {
        Logger.logThrowable(TAG, it)
    }

    /**
     * An empty list fails this filter, which turns the read into a completion instead of a send.
     */
    private fun hasLocations(it: List<LocationEntity>) = it.isNotEmpty()

    /**
     * The batch is tagged with the session id, creation date and trigger from sessionContext.
     * markAsSent runs only after send returns without throwing, so a failed send leaves the batch
     * unmarked for the retry.
     */
    private fun createSendLocations(locations: List<LocationEntity>) = rxSingle {
        val offlineLocations = MonitorState.OfflineLocations(
            sessionId = sessionContext.id,
            createSessionDate = sessionContext.createDate,
            sessionTrigger = sessionContext.trigger,
            locations = locations
        )
        Logger.logDebug(TAG, "Send locations count ${offlineLocations.locations.size}")
        receivingOperationInteractor.send(offlineLocations)
        locationRepository.markAsSent(locations)
    }

}
