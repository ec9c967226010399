/*
 * Drives a subclass's monitoring from a lazily built shared flow: monitoring starts when the first
 * collector subscribes and stops when the last one leaves. Subclasses push readings through
 * putData, which numbers and timestamps each one and emits it without suspending. observe stores
 * the configuration that the start step reads later, then unwraps each Result, so a failed start
 * reaches collectors as an exception. collectData takes a single item, or returns null at once
 * when the subclass rejects the configuration.
 */
package app.session

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.TrueDateProvider
import unnamed.logDebug
import unnamed.logWarning
import unnamed.sessionDispatcher

abstract class BaseMonitoringProvider<D: IndexedEvent, E: Entity<D>>(
    private val trueDateProvider: TrueDateProvider
) {

    /**
     * Sequence number given to each putData action; the current value is read first and then
     * incremented.
     */
    @Volatile
    private var counter = 0L

    /**
     * Set by observe and read only when the subscriber count turns nonzero; while it is null,
     * monitoring does not start.
     */
    private var monitoringConfiguration: MonitoringConfiguration? = null

    protected val tag = javaClass.simpleName

    protected val scope = CoroutineScope(sessionDispatcher)
    /**
     * The channel and its subscription watcher are created on the first access to flow, so the
     * watcher is launched at most once per provider.
     */
    private val lazyChannel = lazy { createChannel() }
    private val flow
        get() = lazyChannel.value

    fun observe(monitoringConfiguration: MonitoringConfiguration): Flow<D> {
        this.monitoringConfiguration = monitoringConfiguration
        return flow.map { it.getOrThrow() }
    }

    suspend fun collectData(monitoringConfiguration: MonitoringConfiguration): D? {
        return if (isConfigValid(monitoringConfiguration)) {
            // first() subscribes, which can start monitoring, then cancels after one item; if no
            // other collector remains, the count drops to zero and monitoring stops.
            observe(monitoringConfiguration).first()
        } else {
            null
        }
    }

    protected fun putData(action: (Long, Date) -> D) {
        // The emission runs in scope, so putData returns before the data is delivered.
        scope.launch {

            val emitterRef = flow
            val countRef = counter
            counter ++

            val emitResult = emitterRef.tryEmit(
                Result.success(
                    action(countRef, trueDateProvider.getNow())
                )
            )
            // tryEmit fails only when the single buffer slot is still held for a slow collector;
            // with no subscribers the value is dropped but still counts as a success.
            if (! emitResult) {
                logWarning(tag, "Lost data")
            }
        }
    }

    private fun createChannel(): MutableSharedFlow<Result<D>> {
        val lock = Mutex()
        // With replay 0, late subscribers see only new items.
        val sharedFlow = MutableSharedFlow<Result<D>>(
            replay = 0,
            extraBufferCapacity = 1
        )

        // Guarded by lock; it is set only after startMonitoring succeeds, so stopMonitoring is
        // never called for a failed start.
        var running = false

        // Monitoring runs only while the flow has at least one subscriber
        sharedFlow.subscriptionCount
            .map {
                // Together with distinctUntilChanged, this reacts only to changes between zero and
                // some subscribers, not to each additional collector.
                it != 0
            }
            .distinctUntilChanged()
            .onEach { subscriptionState ->
                lock.withLock {
                    if (! subscriptionState) {
                        if (running) {
                            logDebug(tag, "Stop")
                            running = false
                            try {
                                stopMonitoring()
                            } catch (exc: Exception) {
                                logWarning(tag, "Error - ${exc.message}")
                            }
                        }
                    } else {
                        monitoringConfiguration?.let { configuration ->

                            if (isConfigValid(configuration)) {
                                logDebug(tag, "Start")
                                try {
                                    startMonitoring(configuration)
                                    running = true
                                } catch (exc: Exception) {
                                    logWarning(tag, "Error - ${exc.message}")
                                    // running stays false, and getOrThrow in observe turns this
                                    // failure into an exception for the current collectors.
                                    sharedFlow.emit(kotlin.Result.failure(exc))
                                }
                            }
                        }
                    }
                }
            }
            .launchIn(scope)

        return sharedFlow
    }

    protected abstract suspend fun stopMonitoring()

    protected abstract fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean

    protected abstract suspend fun startMonitoring(monitoringConfiguration: MonitoringConfiguration)
}

/** The name the providers extend. */
typealias MonitoringProvider<D, E> = BaseMonitoringProvider<D, E>
