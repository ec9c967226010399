/*
 * Each saveLastCallerName writes straight through the delegate to the PREF_LAST_CALLER_NAME key.
 */
package unnamed

import android.content.SharedPreferences

/** The last caller's contact name in the app's preferences; null clears it. */
class PreferencesCallState(prefs: SharedPreferences) : CallState {
    private var lastCallerName by prefs.nullableString("PREF_LAST_CALLER_NAME")

    override fun saveLastCallerName(name: String?) {
        lastCallerName = name
    }
}
