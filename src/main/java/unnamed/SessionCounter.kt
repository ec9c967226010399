/*
 * Tracks the app session number: the stored count plus one is the current session, and
 * saveSessionNumber persists a value for the next launch.
 */
package unnamed

import android.content.SharedPreferences

class SessionCounter(private val preferences: SharedPreferences) {

    /**
     * Read once at construction; with nothing stored it is 1, so getIsFirstSession returns true.
     */
    @get:Synchronized
    var sessionNumber: Int = preferences.getInt(KEY_SERVER_ANALYTICS_SESSION_NUMBER, 0) +1
        private set

    fun getIsFirstSession() = sessionNumber == 1

    fun saveSessionNumber(sessionNumber: Int) {
        preferences.edit()
            .putInt(KEY_SERVER_ANALYTICS_SESSION_NUMBER, sessionNumber)
            .apply()
    }

    companion object {

        private const val KEY_SERVER_ANALYTICS_SESSION_NUMBER = "server_analytics_session_number"
    }
}
