/*
 * Exposes two boolean preferences as read-write properties backed by the prefs boolean delegates;
 * the success flag defaults to false.
 */
package unnamed

import android.content.SharedPreferences

internal class WhitelistPreferences(prefs: SharedPreferences) {
    private val whitelistEnabled = prefs.boolean("PREF_WHITELIST_ENABLED")
    private val successShowedDelegate = prefs.boolean("PREF_WHITELIST_SUCCESS_SHOWED", false)

    var isSuccessScreenShowed by successShowedDelegate
    var isWhitelistEnabled by whitelistEnabled
}
