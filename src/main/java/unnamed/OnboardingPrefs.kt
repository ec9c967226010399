/*
 * A missing key and a stored null both give an empty string, never null.
 */
package unnamed

import android.content.SharedPreferences

/** The installation id kept in the app's preferences (the "uuid" that PreferencesStore reads too). */
class OnboardingPrefs(private val preferences: SharedPreferences) : UidProvider {
    override fun uid(): String = preferences.getString("uuid", "") ?: ""
}
