/*
 * Builds the per-sensor sample lists for a session's end from its own monitoring state and an
 * optional location's state. All three getters apply the same rule: the location's samples are
 * joined in front only when their last index is exactly one below the current first index. Each
 * result is recomputed on every access.
 */
package app.session

data class SessionEnd(
    val id: Long,
    val monitoringState: MonitoringState,
    val location: LocationEntity?,
    val isLocationCorrupted: Boolean
) {
    val pages: List<Accelerometer> get() {
        return when {
            // An empty current list gives an empty result even when the location holds samples,
            // and it keeps first() below from throwing.
            monitoringState.accelerometers.isEmpty() -> emptyList()
            location == null -> monitoringState.accelerometers
            else -> {
                val last = location.monitoringState.accelerometers.lastOrNull()
                // The location's samples directly precede the current ones
                val isAdjacent = last != null && monitoringState.accelerometers.first().index - 1 == last.index

                // For example, a location ending at index 4 and current samples starting at 5
                // merge into one list sorted by index, while a start of 7 drops the location's
                // samples.
                if (isAdjacent) {
                    (location.monitoringState.accelerometers + monitoringState.accelerometers).sortedBy { it.index }
                } else {
                    monitoringState.accelerometers
                }
            }
        }
    }
    /**
     * The same adjacency rule as pages, applied to gyroscope samples.
     */
    val labels: List<GyroscopeSample> get() {
        return when {
            monitoringState.gyroscopes.isEmpty() -> emptyList()
            location == null -> monitoringState.gyroscopes
            else -> {
                val last = location.monitoringState.gyroscopes.lastOrNull()
                val isAdjacent = last != null && monitoringState.gyroscopes.first().index - 1 == last.index

                if (isAdjacent) {
                    (location.monitoringState.gyroscopes + monitoringState.gyroscopes).sortedBy { it.index }
                } else {
                    monitoringState.gyroscopes
                }
            }
        }
    }
    /**
     * The same adjacency rule again, applied to magnetic samples.
     */
    val sections: List<MagneticSample> get() {
        return when {
            monitoringState.magnetics.isEmpty() -> emptyList()
            location == null -> monitoringState.magnetics
            else -> {
                val last = location.monitoringState.magnetics.lastOrNull()
                val isAdjacent = last != null && monitoringState.magnetics.first().index - 1 == last.index

                if (isAdjacent) {
                    (location.monitoringState.magnetics + monitoringState.magnetics).sortedBy { it.index }
                } else {
                    monitoringState.magnetics
                }
            }
        }
    }
}
