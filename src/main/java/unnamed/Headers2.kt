/*
 * Holds an immutable map from header names to lists of values. At construction it copies the
 * caller's map into a map chosen by the case-insensitivity flag. Lookups, iteration and the names
 * and entries views all read that private copy, and the views are unmodifiable. Equality and
 * hashing include both the flag and the entries.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

@Suppress("NAME_SHADOWING")
internal open class Headers2(private val caseInsensitiveName: Boolean, values: Map<String, List<String>>) : HeaderValues {
    /**
     * Each value list is copied into a new ArrayList, so later changes to the caller's lists do
     * not show here. For a duplicate key, the later entry replaces the earlier one in the new map.
     */
    private val values: Map<String, List<String>> = run {
        val values = values
        val map: MutableMap<String, List<String>> =
            if (caseInsensitiveName) CaseInsensitiveMapFactory.createMap() else LinkedHashMap()
        for ((key, value) in values) {
            map[key] = ArrayList(value)
        }
        map
    }

    override val entries: Set<Map.Entry<String, List<String>>>
        get() = CollectionViews.asUnmodifiableSet(values.entries)

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    override fun get(name: String): String? = getValues(name)?.firstOrNull()

    final override val isCaseInsensitive: Boolean
        get() = caseInsensitiveName

    override fun getAll(name: String): List<String>? = getValues(name)

    override fun forEach(body: (String, List<String>) -> Unit) {
        for ((key, value) in values) {
            body(key, value)
        }
    }

    private fun getValues(name: String): List<String>? = values[name]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HeaderValues) return false
        // Two header sets with identical entries are still unequal if one is case-insensitive and
        // the other is not. The flag also seeds the hash at 167, which keeps hashCode consistent
        // with equals.
        if (caseInsensitiveName != other.isCaseInsensitive) return false
        return HeaderEntries.entriesEqual(entries, other.entries)
    }

    override fun hashCode(): Int {
        return HeaderEntries.entriesHashCode(entries, caseInsensitiveName.hashCode() * 31)
    }

    override fun isEmpty(): Boolean = values.isEmpty()

    override val names: Set<String>
        get() = CollectionViews.asUnmodifiableSet(values.keys)
}
