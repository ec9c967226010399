/*
 * Supplies the per-day step counts that the pedometer presenter shows.
 */
package unnamed

interface PedometerInteractor {
    suspend fun getDaySteps(): List<DayStep>
}
