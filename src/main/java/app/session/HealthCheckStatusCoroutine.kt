/*
 * Writes the health status given at construction onto a session when invoked.
 */
package app.session

internal class HealthCheckStatusCoroutine(private val status: HealthCheckStatus2) {

    suspend operator fun invoke(session: SessionEntity) {
        session.healthStatus = status
    }
}
