/*
 * Every get reads the key afresh and every set writes it with apply; the property's name plays no
 * part, only key does.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long property stored in SharedPreferences under key.
 */
class PreferenceLongDelegate(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Long,
) : ReadWriteProperty<Any?, Long> {

    /**
     * getLong throws ClassCastException when the key already holds a value of another type.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        sharedPreferences.getLong(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
