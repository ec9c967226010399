/*
 * booleanPreference's delegate reads the key from the preferences on every get, so no value is
 * cached; thisRef and property are ignored.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties stored in SharedPreferences under a fixed key.
 */
object PreferenceDelegates {

    fun booleanPreference(
        sharedPreferences: SharedPreferences,
        key: String,
        defaultValue: Boolean
    ): ReadWriteProperty<Any?, Boolean> = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            sharedPreferences.getBoolean(key, defaultValue)

        // apply changes the in-memory value at once, writes to disk later, and reports no result.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            sharedPreferences.edit().putBoolean(key, value).apply()
        }
    }
}
