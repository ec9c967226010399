/*
 * Declares suspend access to process rows: insertion returns the new row id, and the other calls
 * read, update, finish or delete rows.
 */
package app.session

/**
 * Process rows of the process database.
 */
interface ProcessDao {

    suspend fun insertProcess(processEntity: ProcessEntity): Long

    suspend fun updateProcess(processEntity: ProcessEntity)

    suspend fun findAllProcesses(): List<ProcessEntity>

    suspend fun findProcessesSince(minProcessId: Long, time: Long): List<ProcessEntity>

    suspend fun markProcessFinished(processId: Long)

    suspend fun deleteProcessById(processId: Long)
}
