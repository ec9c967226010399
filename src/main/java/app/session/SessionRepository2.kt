/*
 * Declares suspending storage operations: deleting everything, a session or a location, and
 * inserting StepsEntity2 rows. It also reads those rows per session, per list of location ids or
 * both, and counts a session's entries.
 */
package app.session

interface SessionRepository2 {

    suspend fun deleteAll()

    suspend fun deleteSession(sessionId: Long)

    suspend fun deleteLocation(locationId: Long)

    suspend fun insertSteps(stepsEntities: List<StepsEntity2>)

    suspend fun getSessionSteps(sessionId: Long): List<StepsEntity2>

    suspend fun countSessionEntries(sessionId: Long): Int

    suspend fun getStepsByLocations(locationIds: List<Long>): List<StepsEntity2>

    suspend fun getSessionStepsByLocations(
        sessionId: Long,
        locationIds: List<Long>
    ): List<StepsEntity2>
}
