/*
 * Each call judges one coordinate state against the location kept last, and its result updates
 * that reference. One instance must therefore see a session's states in order, and a fresh
 * instance starts again with First.
 */
package app.session

/**
 * Decides for each monitored location whether it is sent (by the send criteria of the filter
 * configuration) or only stored as Filtered; the last kept location is the reference.
 */
internal class LocationFilter {

    /**
     * Reference for the distance, course and accuracy checks; null until the first location is
     * kept.
     */
    private var lastKept: Coordinate2? = null
    /**
     * Locations filtered in a row since the last kept one.
     */
    private var filteredCount = 0

    fun filter(state: CoordinateState, configuration: FilterConfiguration, isActive: Boolean): FilterStatus2 {
        val coordinate = state.coordinate
        val last = lastKept
        val status = when {
            !configuration.isEnabledValue -> FilterStatus2.FilterDisabled
            isActive -> FilterStatus2.Realtime
            last == null -> FilterStatus2.First
            else -> {
                val distance = Coordinate.distanceBetween(last, coordinate)
                val bearingChange = bearingChange(last.bearing, coordinate.bearing)
                // The first matching check wins, in this order; a missing accuracy counts as
                // Float.MAX_VALUE on either side.
                when {
                    distance >= configuration.distanceSendCriteriaValue -> FilterStatus2.Distance(distance)
                    bearingChange != null && bearingChange >= configuration.bearingChangeSendCriteriaValue &&
                        (coordinate.speed ?: 0f) >= configuration.bearingChangeSpeedSendCriteriaValue ->
                        FilterStatus2.Course(bearingChange)
                    (last.accuracy ?: Float.MAX_VALUE) - (coordinate.accuracy ?: Float.MAX_VALUE) >=
                        configuration.accuracySendCriteriaValue -> FilterStatus2.Accuracy(coordinate.accuracy!!)
                    // The count includes this location: with a criterion of 5, four filtered in a
                    // row make the fifth Many(5).
                    filteredCount + 1 >= configuration.countNotSentLocationSendCriteriaValue ->
                        FilterStatus2.Many(filteredCount + 1)
                    else -> FilterStatus2.Filtered
                }
            }
        }
        // Every result except Filtered becomes the new reference and resets the run, including
        // FilterDisabled and Realtime.
        if (status == FilterStatus2.Filtered) {
            filteredCount++
        } else {
            lastKept = coordinate
            filteredCount = 0
        }
        return status
    }

    private fun bearingChange(from: Float?, to: Float?): Float? {
        if (from == null || to == null) return null
        // Shortest angle between the two bearings: from 350 to 10, abs gives 340, which is over
        // 180, so the change is 20.
        val change = Math.abs(to - from) % 360f
        return if (change > 180f) 360f - change else change
    }
}
