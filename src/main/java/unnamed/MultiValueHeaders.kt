/*
 * Stores a multimap from names to value lists. Case-insensitive mode uses a map from MapFactory,
 * and otherwise an insertion-ordered LinkedHashMap. Subclasses can observe additions through two
 * hooks. onValueAdded runs for each incoming value, and onNameAdded runs only when a name gets its
 * first list.
 */
package unnamed

import java.util.LinkedHashMap

open class MultiValueHeaders(
    private val caseInsensitive: Boolean,
    size: Int
) : StringValuesMap {

    /**
     * For LinkedHashMap, size is only the initial capacity, and names keep insertion order.
     */
    private val headers: MutableMap<String, MutableList<String>> = when {
        caseInsensitive -> MapFactory.createMap()
        else -> LinkedHashMap(size)
    }

    final override val isCaseInsensitive: Boolean
        get() = caseInsensitive

    override fun names(): Set<String> = headers.keys

    override val entries: Set<Map.Entry<String, List<String>>>
        get() = headers.entries.asUnmodifiableSet()

    override fun clear() {
        headers.clear()
    }

    override fun contains(name: String): Boolean {
        return headers.containsKey(name)
    }

    override fun isEmpty(): Boolean {
        return headers.isEmpty()
    }

    override fun getValues(name: String): List<String>? = headers[name]

    override fun append(name: String, value: String) {
        // The hook runs before the list is created, so an override that throws leaves the map
        // unchanged.
        onValueAdded(value)
        getOrCreateValues(name).add(value)
    }

    override fun appendAll(stringValues: StringValuesSource) {
        stringValues.forEach { name, values ->
            appendValues(name, values)
        }
    }

    override fun appendValues(name: String, values: Iterable<String>) {
        getOrCreateValues(name).apply {
            for (value in values) {
                // Unlike append, the list already exists here. A hook that throws partway leaves
                // the earlier values behind, or an empty list.
                onValueAdded(value)
                add(value)
            }
        }
    }

    open fun containsValue(name: String, value: String): Boolean = headers[name]?.contains(value) ?: false

    protected open fun onValueAdded(value: String) {}
    protected open fun onNameAdded(name: String) {}

    private fun getOrCreateValues(name: String): MutableList<String> {
        // onNameAdded fires inside getOrPut only for absent names, so repeated appends do not
        // trigger it again.
        return headers.getOrPut(name) {
            mutableListOf<String>().also {
                onNameAdded(name)
            }
        }
    }

    open fun removeValues(name: String) {
        headers.remove(name)
    }

    open fun setValue(name: String, value: String) {
        onValueAdded(value)
        // Reuses the existing list, so the name keeps its place in insertion order while its
        // values are replaced by one.
        getOrCreateValues(name).apply {
            clear()
            add(value)
        }
    }

    /**
     * Returns null both for absent names and for a name whose list is empty.
     */
    open fun getCombinedValue(name: String): String? = getValues(name)?.firstOrNull()

    protected fun getHeadersView(): MutableMap<String, MutableList<String>> = headers
}
