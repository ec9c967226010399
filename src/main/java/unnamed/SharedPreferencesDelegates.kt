/*
 * Property delegates that read the preferences on every get and write on every set, so nothing is
 * cached in the object that owns the property. Writes go through apply(), which changes the
 * in-memory preferences at once and saves to disk in the background, so a read right after a set
 * already sees the new value.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean property stored under key (false until set, unless another default is given). */
fun SharedPreferences.boolean(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any?, Boolean> =
    PreferenceDelegates.booleanPreference(this, key, defaultValue)

/** A Long property stored under key. */
fun SharedPreferences.long(key: String, defaultValue: Long = 0L): ReadWriteProperty<Any?, Long> =
    object : ReadWriteProperty<Any?, Long> {
        // Read anew on each access, so a change made elsewhere through the same preferences shows
        // up here.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = getLong(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            edit().putLong(key, value).apply()
        }
    }

/** A nullable String property stored under key; null removes it. */
fun SharedPreferences.nullableString(key: String): ReadWriteProperty<Any?, String?> =
    object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = getString(key, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            // Removing the key rather than storing anything lets the next read fall back to the
            // null default.
            if (value == null) edit().remove(key).apply() else edit().putString(key, value).apply()
        }
    }

/** An Int property of [sharedPreferences] stored under key. */
fun preferencesIntOf(sharedPreferences: SharedPreferences, key: String, defaultValue: Int): ReadWriteProperty<Any?, Int> =
    object : ReadWriteProperty<Any?, Int> {
        // Unlike the extensions above, the preferences come in as a parameter and the default must
        // be given.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = sharedPreferences.getInt(key, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            sharedPreferences.edit().putInt(key, value).apply()
        }
    }
