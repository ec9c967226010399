// Stand-in for the push service's registration token (Firebase Cloud Messaging can't register a device here): like the
// service, it gives this install a token of its own from the first start, makes a new one when asked to drop the old
// one, and keeps it with its auto-refresh switch in the app's preferences.
package unnamed

import android.content.SharedPreferences
import java.util.UUID

class PushTokenStore(private val preferences: SharedPreferences) : TokenStore {

    init {
        if (!hasToken()) setToken(newToken())
    }

    override fun getToken(resetOldToken: Boolean): String? {
        if (resetOldToken) setToken(newToken())
        return preferences.getString(KEY_TOKEN, null)
    }

    override fun setToken(token: String?) {
        preferences.edit().putString(KEY_TOKEN, token).apply()
    }

    override fun hasToken(): Boolean = preferences.getString(KEY_TOKEN, null) != null

    /**
     * Only stores the switch, which this class never reads; unlike FCM's
     * setAutoInitEnabled(false), turning it off stops no token creation.
     */
    override fun setAutoRefresh(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_AUTO_REFRESH, enabled).apply()
    }

    private fun newToken() = UUID.randomUUID().toString()

    private companion object {
        const val KEY_TOKEN = "pushToken"
        const val KEY_AUTO_REFRESH = "pushTokenAutoRefresh"
    }
}
