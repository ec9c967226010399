/*
 * Turns the stop configuration and the monitoring state stream into a stream of finish reasons.
 * Each new configuration replaces the previous watchers through flatMapLatest. The timeout watcher
 * fires when no successful state arrives within the timeout. The distance watcher fires when the
 * path across a sliding window of accepted coordinates is shorter than the configured distance.
 * The window and counter live on the instance and survive configuration changes.
 */
package app.session

import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.TrueDateProvider
import unnamed.logDebug
import unnamed.logInfo

internal class StopSignalObserver(
    private val trueDateProvider: TrueDateProvider,
    private val configurationRepository: ConfigurationRepository,
    private val monitoringRepository: MonitoringRepository,
) {

    companion object {
        private const val TAG = "StopSignalObserver"
    }

    /**
     * Counts accepted coordinates and is never reset, so once it reaches locationCount the count
     * check stays passed.
     */
    private var coordinateCount = 0

    private val coordinates = LinkedList<Coordinate>()

    /**
     * Emissions from both watchers are merged without deduplication, so a collector may receive
     * several reasons.
     */
    fun wait(): Flow<FinishReason> {
        return configurationRepository.observeStopConfiguration().flatMapLatest { configuration ->
            logDebug(TAG, "Stop configuration $configuration")
            val timeoutFlow = if (configuration.isTimeoutEnabled) {
                monitoringRepository.stateFlowSource
                    .filter { it.isSuccess }
                    .map { }
                    // Starts the timeout even before the first successful state arrives
                    .onStart { emit(Unit) }
                    .debounce(configuration.timeout)
                    .map { FinishReason.Timeout(configuration.timeout) }
            } else {
                emptyFlow()
            }
            val distanceFlow = if (configuration.isLocationEnabled) {
                monitoringRepository.stateFlowSource
                    .filter { it.isSuccess }
                    .mapNotNull { checkStopCriteria(configuration, it.getOrThrow().coordinate) }
            } else {
                emptyFlow()
            }
            listOf(timeoutFlow, distanceFlow)
                .merge()
                .onEach { logInfo(TAG, "Stop by $it") }
        }
    }

    private suspend fun checkStopCriteria(configuration: StopConfiguration, coordinate: Coordinate): FinishReason? {
        val accuracy = coordinate.accuracy
        // A null accuracy passes this check.
        if (accuracy != null && accuracy > configuration.accuracy) {
            logDebug(TAG, "Bad accuracy: $accuracy")
            return null
        }
        coordinateCount += 1
        // Coordinates are counted and stored after the accuracy check, so rejected ones add to
        // neither the window nor the count.
        coordinates.add(coordinate)
        if (coordinateCount < configuration.locationCount) {
            logDebug(TAG, "Less count: $coordinateCount")
            return null
        }
        val now = trueDateProvider.getServerTimeMillis(System.currentTimeMillis())
        // Keeps only the newest filterSize coordinates; for example, 12 stored with a filterSize
        // of 10 drops the oldest 2.
        if (coordinates.size > configuration.filterSize) {
            coordinates.subList(0, coordinates.size - configuration.filterSize).clear()
        }
        // Then drops entries older than filterCountTime against server time, so the window can end
        // up smaller than filterSize.
        coordinates.removeAll { isTooOld(now, configuration, it) }

        // Sum of the distances between consecutive coordinates
        var distance = 0f
        var previous: Coordinate? = null
        for (current in coordinates) {
            val last = previous
            if (last != null) {
                distance += Coordinate.distanceBetween(current, last)
            }
            previous = current
        }
        logDebug(TAG, "Distance changed to $distance by coordinates count ${coordinates.size}")
        // For example, a total of 4 against a limit of 10 yields Distance(4, 10); a window with
        // fewer than two coordinates totals 0.
        return if (distance < configuration.distance) {
            FinishReason.Distance(distance, configuration.distance)
        } else {
            null
        }
    }

    /**
     * True when the coordinate's timestamp lies more than filterCountTime milliseconds before now.
     */
    private fun isTooOld(now: Long, configuration: StopConfiguration, coordinate: Coordinate): Boolean {
        return now - coordinate.date.time > configuration.filterCountTime
    }
}
