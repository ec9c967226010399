/*
 * Declares suspend operations to insert stored sleep events, read the latest one, delete them by
 * process id and clear them all.
 */
package app.session

interface SleepDataSource {
    suspend fun deleteByProcessId(processId: Long)
    suspend fun clearAll()
    suspend fun insertSleepEvents(sleepEventEntity: List<SleepEventEntity>)
    suspend fun getLatestSleepEvent(): SleepEventEntity?
}
