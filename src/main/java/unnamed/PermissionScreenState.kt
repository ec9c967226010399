/*
 * Persists whether the geo-success, almost-done and done permission screens were shown, using
 * SharedPreferences-backed delegates that default to false. The shouldShow checks pair each
 * persisted flag with its provider's isEnabled. Nothing here sets the flags, so the shown state
 * changes only when a caller assigns them.
 */
package unnamed

import android.content.SharedPreferences

class PermissionScreenState(
    private val permissionsGeoSuccessScreenExperiment: PermissionMdProvider,
    private val permissionsAlmostDoneScreenExperiment: PermissionMdHolder,
    sharedPreferences: SharedPreferences
) {
    var isGeoSuccessShown: Boolean by
        PreferenceDelegates.booleanPreference(sharedPreferences, "is_geo_success_shown", false)
    var isAlmostDoneShown: Boolean by
        PreferenceDelegates.booleanPreference(sharedPreferences, "is_almost_done_shown", false)
    var isDoneShown: Boolean by
        PreferenceDelegates.booleanPreference(sharedPreferences, "is_done_shown", false)

    fun shouldShowGeoSuccess(): Boolean {
        // For example, an unset flag and an enabled provider give true. Once isGeoSuccessShown is
        // true, the result stays false whatever the provider says.
        return !isGeoSuccessShown && permissionsGeoSuccessScreenExperiment.isEnabled()
    }

    fun shouldShowAlmostDone(): Boolean {
        return !isAlmostDoneShown && permissionsAlmostDoneScreenExperiment.isEnabled()
    }

    private companion object PermissionScreenCompanion
}
