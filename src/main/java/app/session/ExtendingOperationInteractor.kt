/*
 * Exposes an enabled-state Observable that, on subscription, emits true, forwards each received
 * message to the custom command provider, runs the extension provider's pause step and then emits
 * false. It also turns each running-state value into an onRealTimeOn or onResume call. All of this
 * work runs on IO threads and is held in shared job and disposable fields. Disposing the
 * Observable or calling awaitState cancels that work, and awaitState then stops the extension
 * provider.
 */
package app.session

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import unnamed.Logger5
import unnamed.SuspendActions

internal class ExtendingOperationInteractor(
    private val sessionExtensionProvider: SuspendActions,
    private val customCommandProvider: CustomCommandProvider,
    private val receivingOperationInteractor: ReceivingOperationInteractor
) : MonitorSource {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Hold the work started by the latest subscription so cancelJobs can stop it.
     */
    private var processJob: Job? = null
    private var collectJob: Job? = null
    private var subscription: Disposable? = null

    override fun getEnabled(): Observable<Boolean> {
        return Observable.create { subscriber ->
            subscriber.setCancellable { cancelJobs() }
            subscriber.emitSafely(true)
            subscription = receivingOperationInteractor.getMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { message -> customCommandProvider.execute(message) },
                    { Logger5.logThrowable(LOG_TAG, it) }
                )
            processJob = scope.launch {
                try {
                    sessionExtensionProvider.onPause()
                } catch (e: Exception) {
                    Logger5.logThrowable(LOG_TAG, e)
                }
                // Runs once onPause has returned or thrown, so subscribers see true followed by
                // false.
                subscriber.emitSafely(false)
            }
            collectJob = receivingOperationInteractor.observeRunning()
                .asFlow()
                .onEach { running ->
                    if (running) {
                        sessionExtensionProvider.onRealTimeOn()
                    } else {
                        sessionExtensionProvider.onResume()
                    }
                }
                .catch { Logger5.logThrowable(LOG_TAG, it) }
                .launchIn(scope)
        }
    }

    override suspend fun awaitState() {
        // Cancelling first stops the running-state collection, so no further onRealTimeOn or
        // onResume calls start before onStop.
        cancelJobs()
        sessionExtensionProvider.onStop()
    }

    private fun cancelJobs() {
        processJob?.cancel()
        processJob = null
        collectJob?.cancel()
        collectJob = null
        subscription?.dispose()
        subscription = null
    }

    companion object {
        private const val LOG_TAG = "ExtendingOperationInteractor"
    }
}
