/*
 * Implements SharedPreferences by querying a content provider at the authority
 * packageName.SharedPreferencesContentProvider, building each URI path from the preferences name,
 * an operation and the key. Values return as encoded strings in column 1 and are decoded by the
 * isX and decodeX helpers. Writes go through ProviderPreferencesEditor for the same name. Listener
 * registration does nothing, so change listeners are never called.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri

import java.util.LinkedHashMap

internal class ProviderSharedPreferences(
    private val name: String,
    private val context: Context
) : SharedPreferences {

    /**
     * Returns true only when the first row's column 1 holds 1; a null cursor, no rows or a
     * CursorIndexOutOfBoundsException all give false.
     */
    override fun contains(key: String): Boolean {
        return context.contentResolver.query(
            Uri.parse("content://${context.packageName}.SharedPreferencesContentProvider/$name/CONTAINS/$key"),
            null,
            null,
            null,
            null
        ).use {
            try {
                it != null && it.moveToFirst() && it.getInt(1) == 1
            } catch (e: CursorIndexOutOfBoundsException) {
                false
            }
        }
    }

    override fun edit(): SharedPreferences.Editor {
        return ProviderPreferencesEditor(context, name)
    }

    /**
     * Builds a new insertion-ordered map from every row, with column 0 as the key and column 1 as
     * the encoded value, which must be non-null.
     */
    override fun getAll(): MutableMap<String, *> {
        return LinkedHashMap<String, Any?>().also { map ->
            context.contentResolver.query(
                Uri.parse("content://${context.packageName}.SharedPreferencesContentProvider/$name/GET_ALL"),
                null,
                null,
                null,
                null
            ).use {
                if (it != null && it.moveToFirst()) {
                    do {
                        val name = it.getString(0)
                        val value = it.getString(1)!!

                        // Type checks run in this fixed order and the first that accepts the value
                        // picks the decoder; a value that no check accepts leaves its key out of
                        // the map.
                        if (isString(value)) {
                            map[name] = decodeString(value)
                        } else if (isInt(value)) {
                            map[name] = decodeInt(value)
                        } else if (isLong(value)) {
                            map[name] = decodeLong(value)
                        } else if (isFloat(value)) {
                            map[name] = decodeFloat(value)
                        } else if (isBoolean(value)) {
                            map[name] = decodeBoolean(value)
                        } else if (isStringSet(value)) {
                            map[name] = decodeStringSet(value)
                        }
                    } while (it.moveToNext())
                }
            }
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // Each typed getter queries by type and key, decodes a non-null result, and falls back to
        // the default when the provider returns nothing.
        return queryPreference(name, PreferenceType.BOOLEAN, key)?.let(::decodeBoolean) ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return queryPreference(name, PreferenceType.FLOAT, key)?.let(::decodeFloat) ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return queryPreference(name, PreferenceType.INT, key)?.let(::decodeInt) ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return queryPreference(name, PreferenceType.LONG, key)?.let(::decodeLong) ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        return queryPreference(name, PreferenceType.STRING, key)?.let(::decodeString) ?: defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        // The decoded set is copied into a new mutable set, so changing the returned set does not
        // write back.
        return queryPreference(name, PreferenceType.STRING_SET, key)?.let(::decodeStringSet)?.toMutableSet() ?: defValues
    }

    /**
     * Registration is a no-op, so listeners are never notified of changes.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {}

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {}

    /**
     * The name parameter shadows the property, but both are the same value at every call site.
     * Returns column 1 of the first row, or null for a null cursor, no rows or a
     * CursorIndexOutOfBoundsException, and use closes the cursor in each case.
     */
    private fun queryPreference(name: String, type: PreferenceType, key: String): String? {
        return context.contentResolver.query(
            Uri.parse("content://${context.packageName}.SharedPreferencesContentProvider/$name/GET/${type.name}/$key"),
            null,
            null,
            null,
            null
        ).use {
            try {
                if (it != null && it.moveToFirst()) {
                    return it.getString(1)
                } else null
            } catch (e: CursorIndexOutOfBoundsException) {
                null
            }
        }
    }
}
