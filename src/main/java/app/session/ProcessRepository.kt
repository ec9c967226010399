/*
 * Records each app process run as a database row and keeps the run created last in memory.
 * createProcess inserts a row stamped with the network-corrected time, the standby bucket and the
 * app version, then publishes it to a one-slot replayed flow. The finish-date methods,
 * getCurrentProcess and clear all read that flow, so they suspend until createProcess has run.
 * Bulk reads map stored entities back to ProcessRecord, and remove deletes a process's data,
 * events and state row together.
 */
package app.session

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.room.withTransaction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import unnamed.GeoNetwork
import unnamed.Logger5

class ProcessRepository(
    private val context: Context,
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork,
    private val appVersion: String
) {

    // Текущий запущенный процесс
    private val processes = MutableSharedFlow<ProcessRecord>(1)

    /**
     *  помечает текущий процесс как завершенный
     */
    suspend fun setFinishDate() {
        // Suspends here until createProcess has published a process; the cached record itself is
        // not changed, so its finishDate stays null after this call.
        val currentProcess = processes.first()
        val processDB = databaseHolder.getProcessDBSuspend()
        processDB
            .processStateDao()
            .updateProcess(
                ProcessEntity(
                    processId = currentProcess.id,
                    createDate = currentProcess.createDate,
                    finishDate = geoNetwork.trueDateProvider.getNow(),
                    standbyBucket = currentProcess.standbyBucket,
                    appVersion = currentProcess.appVersion
                )
            )
    }

    /**
     *  сбрасывает дату завершения текущего процесса
     */
    suspend fun clearFinishDate() {
        val currentProcess = processes.first()
        val processDB = databaseHolder.getProcessDBSuspend()
        processDB
            .processStateDao()
            .updateProcess(
                ProcessEntity(
                    processId = currentProcess.id,
                    createDate = currentProcess.createDate,
                    finishDate = null,
                    standbyBucket = currentProcess.standbyBucket,
                    appVersion = currentProcess.appVersion
                )
            )
    }

    /**
     * создает новый процесс
     * @return id процесса
     */
    suspend fun createProcess(): Long {
        Logger5.logDebug(TAG, "Create process")
        // processId is 0 here; the id that gets cached and returned is the one insertProcess
        // yields.
        val record = ProcessEntity(
            processId = 0,
            createDate = geoNetwork.trueDateProvider.getNow(),
            finishDate = null,
            standbyBucket = getStandbyBucketName(),
            appVersion = appVersion
        )
        val processDB = databaseHolder.getProcessDBSuspend()
        val id = processDB
            .processStateDao()
            .insertProcess(record)
        // With a replay buffer of one, tryEmit does not suspend and drops the older current
        // process; emitting only after the insert means readers never see a process without its
        // database id.
        processes.tryEmit(
            ProcessRecord(
                id = id,
                createDate = record.createDate,
                finishDate = null,
                standbyBucket = record.standbyBucket,
                appVersion = record.appVersion
            )
        )
        return id
    }

    /**
     *  возвращает все процессы
     */
    suspend fun getAllProcesses(): List<ProcessRecord> {
        val processDB = databaseHolder.getProcessDBSuspend()
        return processDB
            .processStateDao()
            .findAllProcesses()
            .map {
                ProcessRecord(
                    id = it.processId,
                    createDate = it.createDate,
                    finishDate = it.finishDate,
                    standbyBucket = it.standbyBucket,
                    appVersion = it.appVersion
                )
            }
    }


    /**
     * Возвращает текущий процесс
     * @return текущий процесс
     */
    suspend fun getCurrentProcess(): ProcessRecord {
        return processes.first()
    }

    /**
     * Удаляет процесс по id
     * @param processId - идентификатор процесса
     */
    suspend fun remove(processId: Long) {
        Logger5.logDebug(TAG, "Remove $processId")
        val processDB = databaseHolder.getProcessDBSuspend()
        // All three deletes run in one transaction, so if any of them fails, the process's data,
        // events and state row all stay in place together.
        processDB.withTransaction {
            processDB.processDao().deleteByProcessId(processId)
            // удаляем события
            processDB.processEventDao().deleteByProcessId(processId)
            // удаляем процесс
            processDB.processStateDao().deleteProcessById(processId)
        }
    }

    /**
     * возвращает старые процессы
     * @param minStoredProcessId - минимальный id процесса
     * @param time - граница по времени
     */
    suspend fun getOldProcesses(minStoredProcessId: Long, time: Long): List<ProcessRecord> {
        val processDB = databaseHolder.getProcessDBSuspend()
        // Which rows count as old is decided by findProcessesSince; each entity is copied field by
        // field into a ProcessRecord, as in getAllProcesses.
        return processDB.processStateDao().findProcessesSince(minStoredProcessId, time).map {
            ProcessRecord(
                id = it.processId,
                createDate = it.createDate,
                finishDate = it.finishDate,
                standbyBucket = it.standbyBucket,
                appVersion = it.appVersion
            )
        }
    }

    /**
     * удаляет все процессы
     */
    suspend fun clear() {
        Logger5.logDebug(TAG, "Clear")
        val processDB = databaseHolder.getProcessDBSuspend()
        // These steps are not wrapped in a transaction; the current process's state row is kept
        // and marked finished rather than deleted, and getCurrentProcess suspends if no process
        // has been created yet.
        processDB.processDao().deleteAll()
        processDB.processEventDao().clearAll()
        processDB.processStateDao().markProcessFinished(getCurrentProcess().id)
    }

    @SuppressLint("SwitchIntDef")
    private fun getStandbyBucketName(): String {
        // appStandbyBucket exists only from Android P (API 28), so on older versions the stored
        // bucket name is empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return ""
        val usageStatsManager = context.getSystemService(UsageStatsManager::class.java)!!
        // For example, STANDBY_BUCKET_RARE yields "RARE", while any code not listed below maps to
        // "WTF".
        return when (usageStatsManager.appStandbyBucket) {
            UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "ACTIVE"
            UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "WORKING_SET"
            UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "FREQUENT"
            UsageStatsManager.STANDBY_BUCKET_RARE -> "RARE"
            UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "RESTRICTED"
            // STANDBY_BUCKET_EXEMPTED, hidden in the public SDK
            5 -> "EXEMPTED"
            // STANDBY_BUCKET_NEVER, hidden in the public SDK
            50 -> "NEVER"
            else -> "WTF"
        }
    }

    companion object {
        private const val TAG = "ProcessRepository"
    }
}
