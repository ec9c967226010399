/*
 * Suspend data access for ExceptionEntity rows grouped by session id; insert accepts a nullable
 * entity.
 */
package app.session

interface SessionDao {

    suspend fun getBySession(sessionId: Long): List<ExceptionEntity>

    suspend fun countBySession(sessionId: Long): Int

    suspend fun insert(entity: ExceptionEntity?)

    suspend fun deleteBySession(sessionId: Long)

    suspend fun deleteAll()
}
