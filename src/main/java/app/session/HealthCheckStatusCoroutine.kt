package app.session

/**
 * The status is fixed at construction and written to the invoked session.
 */
internal class HealthCheckStatusCoroutine(private val status: HealthCheckStatus) {

    suspend operator fun invoke(session: SessionEntity) {
        session.setHealthCheckStatus(status)
    }
}
