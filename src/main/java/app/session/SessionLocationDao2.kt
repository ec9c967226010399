/*
 * Suspending access to event rows: insert one, count all, filter by action, read a limited recent
 * slice, and delete by id list.
 */
package app.session

/**
 * Analytics event rows of the session database.
 */
interface SessionLocationDao2 {

    suspend fun insert(eventEntity: EventEntity)

    suspend fun count(): Int

    suspend fun getByAction(action: String): List<EventEntity>

    suspend fun getRecent(limit: Int): List<EventEntity>

    suspend fun deleteByIds(eventIds: List<Long>)
}
