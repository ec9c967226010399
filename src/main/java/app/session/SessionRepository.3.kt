package app.session

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The lock is passed in, so clear() excludes only code that holds this same Mutex instance.
 */
class SessionRepository(
    private val localSource: GeoProducerLocalSource,
    private val remoteSource: GeoProducerRemoteSource,
    private val dispatcher: UtilisDispatcher,
    private val geoResult: GeoResultProducerService,
    private val mutex: Mutex
) {

    companion object {
        private const val TAG: String = "SessionRepository"

        /**
         * Returning Nothing lets callers write `x ?: fail()`; it always throws an
         * IllegalStateException with no message.
         */
        fun fail(): Nothing = throw IllegalStateException()
    }

    private var currentSession: Session? = null

    // Deletes all stored monitoring, sensor and session data while holding the repository lock.
    suspend fun clear() {
        // Logged before taking the lock, so this line appears even while clear() is still waiting
        // for it.
        Logger.logDebug(TAG, "Clear")

        // Kotlin's Mutex is not reentrant: calling clear() while already holding this lock
        // suspends forever. If any delete throws, the rest are skipped, earlier ones are not
        // undone here, and withLock still releases the lock.
        mutex.withLock {
            (localSource.getMonitoringDBSuspend())
                .monitoringDaoH()
                .deleteAll()

            (localSource.getAccelerometerDBSuspend())
                .getAccelerometerDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoI()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoJ()
                .clearAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoK()
                .deleteAllSessions()

            (localSource.getGyroscopeDBSuspend())
                .gyroscopeDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoL()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoM()
                .deleteAll()

            (localSource.getMagneticDBSuspend())
                .magneticDao()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoN()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoO()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoP()
                .clearAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoQ()
                .clearAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoR()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoS()
                .deleteAll()

            (localSource.getMonitoringDBSuspend())
                .monitoringDaoT()
                .deleteAll()

            (localSource.getSessionDBSuspend())
                .sessionStateDao()
                .deleteAll()

            (localSource.getSessionDBSuspend())
                .sessionDao()
                .clear()

            (localSource.getSessionDBSuspend())
                .sessionLogDao()
                .deleteAllSessions()
        }
    }
}
