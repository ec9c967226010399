/*
 * Keeps a record of processes and the sessions and events tied to them, and exports that record to
 * a log file. At construction it creates a new process row in the background, prunes old processes
 * with their sessions, then runs the session check. Sessions and events are saved under the id of
 * whatever process the repository reports as current. Trigger and storage rules come from the
 * first value of each configuration flow, read at call time. `saveLogs` sets `isSaving` while it
 * walks every process and its sessions into one file.
 */
package app.session

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.GeoNetwork
import org.nordatra.geo.producer.domain.model.session.Trigger as Trigger2

internal class ProcessInteractor(private val geoNetwork: GeoNetwork,
                        private val processRepository: ProcessRepository,
                        private val sessionRepository: SessionRepository,
                        private val configurationRepository: ConfigurationRepository,
                        private val activityEventRepository: ActivityEventRepository,
                        private val sleepEventRepository: SleepEventRepository,
                        private val featureTogglerRepository: FeatureTogglerRepository,
                        private val fileRepository: LogFileCreator,
                        private val activationInteractor: ActivationInteractor) {
    fun isWorkerEnabled(): Boolean = featureTogglerRepository.isWorkManagerEnabled

    /**
     * True only while `saveLogs` runs; the `finally` block resets it even when writing the file
     * throws `IOException`.
     */
    var isSaving: Boolean = false
        private set

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        // Runs in the background at construction, so callers may see the interactor before the new
        // process row exists. Old data is pruned before the stored sessions are checked for lost records.
        coroutineScope.launch {
            val processId = processRepository.createProcess()
            Logger.logDebug(TAG, "Process created with id $processId")
            removeOldData(processId)
            sessionRepository.check()
        }
    }

    /**
     * Reads one emission and returns it, so later configuration changes are not seen until the
     * next call.
     */
    suspend fun getConfiguration() = configurationRepository.observeProcessConfiguration().first()

    suspend fun isNeedStartRingModeTrigger(): Boolean {
        return configurationRepository.observeTriggerConfiguration().first().isRingModeEnabled
    }

    suspend fun isNeedStartActivityEventTrigger(activityEvent: ActivityEvent): Boolean {
        val triggerConfiguration = configurationRepository.observeTriggerConfiguration().first()
        if (!triggerConfiguration.isActivityEventEnabled) {
            return false
        }
        // Adds up the confidence of each listed activity and counts every other activity as 0;
        // with A=40 and B=30 and only A listed, the sum is 40.
        val unwantedConfidence = activityEvent.activitiesWithConfidences
            .map { (activity, confidence) ->
                if (triggerConfiguration.activityEventActivities.contains(activity)) {
                    confidence
                } else {
                    0
                }
            }
            .sum()
        // The limit counts as reached, so with a sum of 40 and a limit of 40 this returns true.
        return unwantedConfidence >= triggerConfiguration.activityEventLimit
    }

    /**
     * Returns null only for an `Undefined` trigger while that trigger is disabled; every other
     * trigger always gets a session.
     */
    suspend fun createSessionContext(trigger: Trigger2): SessionContext? {
        if (trigger is Trigger2.Undefined) {
            val triggerConfiguration = configurationRepository.observeTriggerConfiguration().first()
            if (!triggerConfiguration.isUndefinedEnabled) {
                Logger.logDebug(TAG, "Session can't create with undefined trigger")
                return null
            }
        }
        // Clears the finish date that `clearProcessData` sets, so opening a session marks the
        // current process as unfinished again.
        processRepository.clearFinishDate()
        val processId = processRepository.getCurrentProcess().id
        val sessionId = sessionRepository.createSession(processId, trigger)
        Logger.logDebug(TAG, "Session created with id $sessionId")
        // A newly created session with no stored create date is treated as a broken row and
        // throws.
        val createDate = sessionRepository.getSessionCreateDate(sessionId) ?: throw SessionIntegrityException()
        return SessionContext(sessionId, createDate, trigger)
    }

    /**
     * Returns null when not activated; otherwise it returns the id that the repository gives the
     * saved event.
     */
    suspend fun saveActivityEvent(activityEvent: ActivityEvent): Long? {
        if (!activationInteractor.isActivated()) {
            return null
        }
        var processId = processRepository.getCurrentProcess().id
        return activityEventRepository.save(processId, activityEvent)
    }

    suspend fun saveSleepEvents(sleepEvents: List<SleepEvent>) {
        if (!activationInteractor.isActivated()) {
            return
        }
        var processId = processRepository.getCurrentProcess().id
        return sleepEventRepository.save(processId, sleepEvents)
    }

    /**
     * Process ids within 10 of the newest are never pruned; for id 25 only processes up to 15 are
     * considered, and ids below 10 return at once.
     */
    private suspend fun removeOldData(processId: Long) {
        val oldProcessId = processId - 10
        if (oldProcessId < 0) {
            return
        }
        val storeTime = configurationRepository.observeSessionConfiguration().first().storeTimeValue
        // The age boundary is the current time minus the configured store time, in the same units
        // as the `time` value.
        val dateBoundary = geoNetwork.trueDateProvider.getNow().time - storeTime
        val oldProcesses = processRepository.getOldProcesses(oldProcessId, dateBoundary)
        val oldSessionIds = oldProcesses.map { sessionRepository.getSessionIdsByProcessId(it.id) }.flatten()
        if (oldSessionIds.isEmpty()) {
            return
        }
        // Pruning is all or nothing: if any one session may not be removed, no sessions and no
        // processes are removed.
        if (oldSessionIds.any { !sessionRepository.isCanRemoveSession(it) }) {
            return
        }
        // Sessions are removed before the processes that own them.
        oldSessionIds.forEach { sessionRepository.remove(it) }
        oldProcesses.forEach { processRepository.remove(it.id) }
    }

    @Throws(IOException::class)
    suspend fun saveLogs(): String {
        isSaving = true
        try {
            val file: File = fileRepository.createLogFile()
            val writer = ProcessLogWriter(file)

            val debugStart = System.currentTimeMillis()
            val allProcesses = processRepository.getAllProcesses()
            writer.writeHeader(geoNetwork.trueDateProvider.getNow())
            allProcesses.forEach { process ->
                val debugProcessStart = System.currentTimeMillis()
                writer.startProcess(process)
                val sessionIds = sessionRepository.getSessionIdsByProcessId(process.id)
                sessionIds.forEach { sessionId ->
                    val session = sessionRepository.getSessionInfo(sessionId)
                    // A session id with no stored info is still written, as an empty entry, so the
                    // file lists every id.
                    if (session == null) {
                        writer.addEmptySession(sessionId)
                    } else {
                        writer.addSession(session)
                        val allLocations = sessionRepository.getLocationIds(sessionId)
                        allLocations.chunked(10).forEach { _ -> // Chunks are walked through but not written
                        }
                    }
                }
                // Each process is flushed once all of its sessions have been added.
                writer.flushProcess()
                val debugProcessEnd = System.currentTimeMillis()
                Logger.logDebug(TAG, "Process ${process.id} saved for ${debugProcessEnd - debugProcessStart}ms")
            }
            val debugEnd = System.currentTimeMillis()
            Logger.logDebug(TAG, "Saved logs size ${writer.getFileSizeKb()}, time ${debugEnd - debugStart}")
            // Callers get the absolute path of the new log file.
            return file.absolutePath
        } finally {
            isSaving = false
        }

    }

    suspend fun clearProcessData() {
        // Only marks the current process as finished; no rows are deleted.
        processRepository.setFinishDate()
    }

    companion object {
        private const val TAG = "ProcessInteractor"
    }
}
