/*
 * MonitoringRepository requests updates once for each listed source.
 */
package app.session

/**
 * Where a coordinate came from; stored as its ordinal.
 */
enum class LocationProvider {
    FUSED_PROVIDER,
    LOCATION_MANAGER
}
