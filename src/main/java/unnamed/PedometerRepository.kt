/*
 * Supplies per-day step counts; the implementation reads them from the API.
 */
package unnamed

interface PedometerRepository {
    suspend fun getDaySteps(): List<DayStep>
}
