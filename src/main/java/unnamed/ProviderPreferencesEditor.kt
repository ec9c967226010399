/*
 * Collects edits in one ContentValues and sends them all at commit as a single update to the
 * provider URI for this name. A removal and a null value share one marker, and clear is stored as
 * a special key among the edits. commit is true only when the provider reports exactly one updated
 * row. apply runs the same update synchronously, so it blocks like commit. The values stay after
 * commit, so a second commit on the same editor sends them again.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

/**
 * The editor of [ProviderSharedPreferences]: collects the changes in the encoding that the
 * provider's update reads, and writes them all with one update addressed by the preferences name.
 */
internal class ProviderPreferencesEditor(
    private val context: Context,
    private val name: String
) : SharedPreferences.Editor {

    private val values = ContentValues()

    override fun putString(key: String, value: String?) = apply {
        values.put(key, if (value == null) "{|null|}" else encodeString(value))
    }

    override fun putStringSet(key: String, value: MutableSet<String>?) = apply {
        values.put(key, if (value == null) "{|null|}" else encodeStringSet(value))
    }

    override fun putInt(key: String, value: Int) = apply { values.put(key, encodeInt(value)) }

    override fun putLong(key: String, value: Long) = apply { values.put(key, encodeLong(value)) }

    override fun putFloat(key: String, value: Float) = apply { values.put(key, encodeFloat(value)) }

    override fun putBoolean(key: String, value: Boolean) = apply { values.put(key, encodeBoolean(value)) }

    override fun remove(key: String) = apply { values.put(key, "{|null|}") }

    override fun clear() = apply { values.put("{|clear|}", "{|clear|}") }

    override fun commit(): Boolean = context.contentResolver.update(
        Uri.parse("content://${context.packageName}.SharedPreferencesContentProvider/$name"),
        values,
        null,
        null
    ) == 1

    override fun apply() {
        commit()
    }
}
