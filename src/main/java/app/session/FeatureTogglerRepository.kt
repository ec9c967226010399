/*
 * Each check reloads the feature set from storage, so a set saved by updateFeatures is seen on the
 * next call, with no cached copy to refresh.
 */
package app.session

/**
 * The features the server switches on (UPDATE_FEATURE): kept by name in the producer's storage, so
 * each session and the receivers read the set the last session received.
 */
class FeatureTogglerRepository(private val storage: GeoProducerPreferences) {

    /**
     * The same check as isEnabled, exposed as a property.
     */
    val isWorkManagerEnabled: Boolean
        get() = isEnabled()

    /** Whether the triggers start sessions through WorkManager rather than the session service. */
    fun isEnabled(): Boolean = FEATURE_WORK_MANAGER in storage.loadFeatures()

    fun isGpsSatelliteDebugEnabled(): Boolean = FEATURE_GPS_SATELLITE_DEBUG in storage.loadFeatures()

    fun isLbsCellDebugEnabled(): Boolean = FEATURE_LBS_CELL_DEBUG in storage.loadFeatures()

    fun isStepDailyLogEnabled(): Boolean = FEATURE_STEP_DAILY_LOG in storage.loadFeatures()

    fun updateFeatures(event: SessionEvent.FeatureChanged) {
        // Replaces the whole stored set. Sorting drops duplicate names, and an empty list switches
        // every feature off.
        storage.saveFeatures(event.features.toSortedSet())
    }

    companion object {
        /**
         * Matched against stored names by set membership, so the server's names must equal these
         * strings.
         */
        const val FEATURE_WORK_MANAGER = "WorkManager"
        const val FEATURE_GPS_SATELLITE_DEBUG = "GpsSatelliteDebug"
        const val FEATURE_LBS_CELL_DEBUG = "LbsCellDebug"
        const val FEATURE_STEP_DAILY_LOG = "StepDailyLog"
    }
}
