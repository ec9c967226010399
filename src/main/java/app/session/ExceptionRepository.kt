/*
 * Stores thrown errors in the session database, tagged as connection or monitoring failures. Both
 * public methods go through one private insert. That insert stamps each row with the current
 * session id and the date from the network's true date provider.
 */
package app.session

import unnamed.GeoNetwork

internal class ExceptionRepository(
    private val sessionContext: SessionContext,
    private val databaseHolder: DatabaseHolder,
    private val geoNetwork: GeoNetwork
) {
    suspend fun addConnectionException(e: Throwable) {
        addException(e, ExceptionType.CONNECTION)
    }

    suspend fun addMonitoringException(e: Throwable) {
        addException(e, ExceptionType.MONITORING)
    }

    /**
     * A null exception message is stored as an empty string, so the stored text is never null. The
     * session id is read from the context at the time of the insert.
     */
    private suspend fun addException(e: Throwable, exceptionType: ExceptionType) {
        databaseHolder.getSessionDBSuspend().sessionStateDao().insert(
            ExceptionEntity(
                0,
                sessionContext.id,
                geoNetwork.trueDateProvider.getNow(),
                e.message ?: "",
                exceptionType
            )
        )
    }
}
