/*
 * Pairs a coordinate with its sample index and the monitoring state recorded with it.
 */
package app.session

internal data class CoordinateState(val index: Long, val coordinate: Coordinate2, val monitoringState: MonitoringState2)
