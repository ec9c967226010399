/*
 * checkInstallation can run on every start. The stored flag skips all later calls, and because the
 * flag is set only after the event is tracked, a throw from tracking leaves it unset.
 */
package unnamed

/**
 * Reports this install's id (the one [PreferencesStore] keeps) to analytics once per install;
 * the store remembers that it was reported.
 */
class InstallationInteractor(
    private val preferences: PreferencesStore,
    private val analytics: AnalyticsTracker,
) {
    fun checkInstallation() {
        if (preferences.isInstallationIdTracked()) return
        analytics.trackEventWithValue("installation_id", preferences.getUuid())
        preferences.setInstallationIdTracked(true)
    }
}
