/*
 * Maps the API's per-day steps into DayStep values. A missing result or day list yields an empty
 * list.
 */
package unnamed

/** The steps per day as the backend counted them from what the tracking SDK sent. */
internal class PedometerRepositoryImpl(private val source: ApiService) : PedometerRepository {
    override suspend fun getDaySteps(): List<DayStep> =
        source.getDaySteps().result?.daySteps.orEmpty().map { DayStep(it.date, it.steps) }
}
