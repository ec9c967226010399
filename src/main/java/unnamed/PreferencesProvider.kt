/*
 * Every call opens the same private file by name, and Android returns its one cached instance for
 * that name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app blocker's own preferences (guards shown, the monitor's notification). */
object PreferencesProvider {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("app_blocker", Context.MODE_PRIVATE)
}
