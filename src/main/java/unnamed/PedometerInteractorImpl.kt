/*
 * Returns repository day-step readings, running the repository call on the injected IO dispatcher
 * so callers can suspend from any thread.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class PedometerInteractorImpl(
    private val dispatchers: CoroutineDispatchers,
    private val repository: PedometerRepository,
) : PedometerInteractor {

    override suspend fun getDaySteps(): List<DayStep> {
        return withContext(dispatchers.io) {
            repository.getDaySteps()
        }
    }
}
