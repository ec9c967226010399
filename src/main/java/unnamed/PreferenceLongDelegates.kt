/*
 * create returns a delegate on which an absent key reads as 0, so a stored 0 and a missing value
 * look alike; every set writes through apply.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Long property kept in [SharedPreferences] under a key (0 when absent). */
object PreferenceLongDelegates {
    fun create(preferences: SharedPreferences, key: String): ReadWriteProperty<Any?, Long> =
        object : ReadWriteProperty<Any?, Long> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long = preferences.getLong(key, 0L)

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
                preferences.edit().putLong(key, value).apply()
            }
        }
}
