/*
 * getInstance builds a new wrapper on each call around the SharedPreferences bound in Koin, so
 * Koin must already be started; putInt writes with apply.
 */
package unnamed

import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

/** The app's default preferences for callers that reach them statically. */
class Preferences(private val prefs: SharedPreferences) {

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        @JvmStatic fun getInstance(): Preferences = Preferences(KoinJavaComponent.get(SharedPreferences::class.java))
    }
}
