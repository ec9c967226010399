/*
 * Stores in shared preferences whether the self-described hint was shown; the default is false.
 */
package unnamed

import android.content.SharedPreferences

class SelfDescribedHintStorage(
    sharedPreferences: SharedPreferences,
) {
    var isSelfDescribedShowed: Boolean by PreferenceDelegates.booleanPreference(sharedPreferences, "pref_hint_is_self_described_showed", false)
}
