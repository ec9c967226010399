/*
 * Keeps nine configuration groups, each in its own single-value shared flow, and lets callers
 * observe them or replace them from one remote event. Storage is the fallback source: an observer
 * that starts collecting before any value has been published first receives the stored value.
 * update writes each changed group to storage before publishing it. Each group is read through its
 * observe method, so the comparison is made against the value an observer would currently see.
 * Once a group has been published, its flow replays that value and storage is no longer read for
 * it.
 */
package app.session

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import unnamed.logDebug

/**
 * Takes the storage that supplies each group's starting value and receives every changed value;
 * the nine flows are the repository's only other state.
 */
class ConfigurationRepository(
    private val storage: GeoProducerPreferences
) {
    /**
     * With replay = 1 and DROP_OLDEST, each flow keeps only its latest value and new collectors
     * receive it at once. tryEmit never suspends or fails, and the replay cache stays empty until
     * the first tryEmit, which is what the observe methods test.
     */
    private val monitoringFlow = MutableSharedFlow<MonitoringConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val connectionFlow = MutableSharedFlow<ConnectionConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val triggerFlow = MutableSharedFlow<TriggerConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val filterFlow = MutableSharedFlow<FilterConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val stopFlow = MutableSharedFlow<StopConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val confidenceFlow = MutableSharedFlow<ConfidenceConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val processFlow = MutableSharedFlow<ProcessConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val debugFlow = MutableSharedFlow<DebugConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val sessionFlow = MutableSharedFlow<SessionConfiguration>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Each observer starts with the stored configuration while nothing has been published yet.
    fun observeMonitoringConfiguration(): Flow<MonitoringConfiguration> =
        monitoringFlow.onStart {
            if (monitoringFlow.replayCache.isEmpty()) {
                // The stored value goes only to this collector and is not put into the replay
                // cache, so until update publishes a value, each new collection reads storage
                // again.
                emit(storage.loadTrackerSettings())
            }
        }

    /**
     * Same pattern as the monitoring group, with its own flow and storage load; the remaining
     * observe methods repeat it for their groups.
     */
    fun observeConnectionConfiguration(): Flow<ConnectionConfiguration> =
        connectionFlow.onStart {
            if (connectionFlow.replayCache.isEmpty()) {
                emit(storage.loadSensorTimings())
            }
        }

    fun observeTriggerConfiguration(): Flow<TriggerConfiguration> =
            triggerFlow.onStart {
                if (triggerFlow.replayCache.isEmpty()) {
                    emit(storage.loadActivityConfig())
                }
            }

    fun observeFilterConfiguration(): Flow<FilterConfiguration> =
            filterFlow.onStart {
                if (filterFlow.replayCache.isEmpty()) {
                    emit(storage.loadFilterConfig())
                }
            }

    fun observeStopConfiguration(): Flow<StopConfiguration> =
            stopFlow.onStart {
                if (stopFlow.replayCache.isEmpty()) {
                    emit(storage.loadStepSettings())
                }
            }

    fun observeConfidenceConfiguration(): Flow<ConfidenceConfiguration> =
            confidenceFlow.onStart {
                if (confidenceFlow.replayCache.isEmpty()) {
                    emit(storage.loadAccuracyConfig())
                }
            }

    fun observeProcessConfiguration(): Flow<ProcessConfiguration> =
            processFlow.onStart {
                if (processFlow.replayCache.isEmpty()) {
                    emit(storage.loadPowerTimings())
                }
            }

    fun observeDebugConfiguration(): Flow<DebugConfiguration> =
            debugFlow.onStart {
                if (debugFlow.replayCache.isEmpty()) {
                    emit(storage.loadDebugFlag())
                }
            }

    fun observeSessionConfiguration(): Flow<SessionConfiguration> =
            sessionFlow.onStart {
                if (sessionFlow.replayCache.isEmpty()) {
                    emit(storage.loadSessionExpiry())
                }
            }

    /**
     * Walks the nine groups in a fixed order, and for each one it logs, saves and publishes the
     * incoming value only when equals finds it different from the visible one. Example: nothing is
     * published and storage holds A, while the event carries B, so first returns A and B is saved
     * and emitted. A second event carrying B then finds B in the replay cache and changes nothing.
     * A failing save propagates out and leaves that group and every later group unpublished.
     */
    suspend fun update(remoteConfiguration: SessionEvent.ConfigurationsChanged) {
        // first stops collecting after one element, so this returns at once with either the
        // replayed value or the stored one.
        observeConnectionConfiguration().first().let {
            if (it != remoteConfiguration.connection) {
                logDebug(TAG, "New connection configuration: ${remoteConfiguration.connection}")
                // Saving before emitting means storage already holds the value by the time
                // collectors see it.
                storage.saveSensorTimings(remoteConfiguration.connection)
                // The Boolean result is not checked; with this buffer policy the emit cannot be
                // rejected.
                connectionFlow.tryEmit(remoteConfiguration.connection)
            }
        }
        observeFilterConfiguration().first().let {
            if (it != remoteConfiguration.filter) {
                logDebug(TAG, "New filter configuration: ${remoteConfiguration.filter}")
                storage.saveFilterConfig(remoteConfiguration.filter)
                filterFlow.tryEmit(remoteConfiguration.filter)
            }
        }
        observeMonitoringConfiguration().first().let {
            if (it != remoteConfiguration.monitoring) {
                logDebug(TAG, "New monitoring configuration: ${remoteConfiguration.monitoring}")
                storage.saveTrackerSettings(remoteConfiguration.monitoring)
                monitoringFlow.tryEmit(remoteConfiguration.monitoring)
            }
        }
        observeStopConfiguration().first().let {
            if (it != remoteConfiguration.stop) {
                logDebug(TAG, "New stop configuration: ${remoteConfiguration.stop}")
                storage.saveStepSettings(remoteConfiguration.stop)
                stopFlow.tryEmit(remoteConfiguration.stop)
            }
        }
        observeTriggerConfiguration().first().let {
            if (it != remoteConfiguration.trigger) {
                logDebug(TAG, "New trigger configuration: ${remoteConfiguration.trigger}")
                storage.saveActivityConfig(remoteConfiguration.trigger)
                triggerFlow.tryEmit(remoteConfiguration.trigger)
            }
        }
        observeConfidenceConfiguration().first().let {
            if (it != remoteConfiguration.confidence) {
                logDebug(TAG, "New confidence configuration: ${remoteConfiguration.confidence}")
                storage.saveAccuracyConfig(remoteConfiguration.confidence)
                confidenceFlow.tryEmit(remoteConfiguration.confidence)
            }
        }
        observeProcessConfiguration().first().let {
            if (it != remoteConfiguration.process) {
                logDebug(TAG, "New process configuration: ${remoteConfiguration.process}")
                storage.savePowerTimings(remoteConfiguration.process)
                processFlow.tryEmit(remoteConfiguration.process)
            }
        }
        observeDebugConfiguration().first().let {
            if (it != remoteConfiguration.debug) {
                logDebug(TAG, "New debug configuration: ${remoteConfiguration.debug}")
                storage.saveDebugFlag(remoteConfiguration.debug)
                debugFlow.tryEmit(remoteConfiguration.debug)
            }
        }
        observeSessionConfiguration().first().let {
            if (it != remoteConfiguration.session) {
                logDebug(TAG, "New session configuration: ${remoteConfiguration.session}")
                storage.saveSessionExpiry(remoteConfiguration.session)
                sessionFlow.tryEmit(remoteConfiguration.session)
            }
        }
    }

    companion object {
        /**
         * Tag passed to logDebug for each changed group.
         */
        private const val TAG = "ConfigurationRepository"
    }
}
