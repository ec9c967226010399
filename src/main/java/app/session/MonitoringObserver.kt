/*
 * Turns coroutine flows into an RxJava Observable that emits true when processing starts and for
 * each kept location, and false for each stop signal. Each subscription to process runs two
 * coroutines in its own scope. One records the finish reason from stop signals. The other restarts
 * monitoring for each monitoring configuration, then filters and stores every coordinate. The
 * stop-signal observer and the location filter are created lazily and shared by all subscriptions
 * of one instance.
 */
package app.session

import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.Logger5
import unnamed.TrueDateProvider

internal class MonitoringObserver(
    private val trueDateProvider: TrueDateProvider,
    private val locationRepository: LocationRepository,
    private val monitoringRepository: MonitoringRepository,
    private val configurationRepository: ConfigurationRepository,
) {
    /**
     * The finish reason from the latest stop signal, written just before the matching false is
     * emitted, so a subscriber that sees false can read it here.
     */
    var lastState: FinishReason2? = null
        private set

    /**
     * Both fields are built on first access and then reused by every process call, so the filter
     * keeps its state from one subscription to the next.
     */
    private val worker: Lazy<StopSignalObserver> = lazy { initWorker() }
    private val state: Lazy<LocationFilter> = lazy { initState() }

    private fun initState(): LocationFilter {
        return LocationFilter()
    }

    private fun initWorker(): StopSignalObserver {
        return StopSignalObserver(
            trueDateProvider,
            configurationRepository,
            monitoringRepository
        )
    }

    fun process(sessionContext: SessionContext): Observable<Boolean> {
        return Observable.create { emitter ->
            val scope = CoroutineScope(Dispatchers.Default)
            // Disposing the Observable cancels the scope, which ends both collectors and, through
            // onCompletion below, stops monitoring.
            emitter.setCancellable {
                scope.cancel()
            }
            emitter.emitSafely(true)
            // receiving stop signals, the finish reason is kept as the last state
            scope.launch {
                worker.value.wait().collect { value ->
                    lastState = value
                    emitter.emitSafely(false)
                }
            }

            // receiving location updates, filter them and store them in the session
            scope.launch {
                // flatMapLatest cancels the previous inner flow when a new configuration arrives,
                // and its onCompletion stops monitoring. Monitoring is then stopped again and
                // restarted with the new configuration in onStart.
                configurationRepository.observeMonitoringConfiguration().flatMapLatest { conf ->
                    monitoringRepository.stop()
                    monitoringRepository.stateFlowSource
                        .onStart {
                            monitoringRepository.start(conf, true)
                            Logger5.logDebug(TAG, "Monitoring started")
                        }
                        .onCompletion {
                            monitoringRepository.stop()
                        }
                }.map {
                    // Unwraps each element and throws its failure, so the catch below logs it and
                    // ends the Observable with that error.
                    it.getOrThrow()
                }.catch {
                    Logger5.logThrowable(TAG, it)
                    emitter.onError(it)
                }.collect { coordinate ->
                    Logger5.logDebug(TAG, "Coordinate state $coordinate")
                    val monitorState = coordinate.monitoringState;
                    val filter = state.value
                    // first() reads the filter configuration current for this coordinate, so a
                    // changed filter configuration takes effect from the next coordinate on.
                    val filterStatus = filter.filter(
                        coordinate,
                        configurationRepository.observeFilterConfiguration().first(),
                        sessionContext.active,
                    )
                    val dataLocation = locationRepository.addLocation(
                        coordinate.index,
                        coordinate.coordinate,
                        monitorState,
                        filterStatus
                    )
                    sessionContext.lastLocation = dataLocation
                    // Filtered coordinates are still stored and become the last location, but they
                    // emit nothing.
                    if (filterStatus != FilterStatus2.Filtered) {
                        emitter.emitSafely(true)
                    }
                }
            }
        }

    }

    companion object {
        private const val TAG = "MonitoringObserver"
    }
}
