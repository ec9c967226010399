package unnamed

import io.ktor.util.StringValues

/**
 * Each name maps to a list of values, so one name can hold several. Whether names match regardless
 * of case is reported by isCaseInsensitiveName.
 */
public interface StringValuesMap {
    public fun isCaseInsensitiveName(): Boolean

    public fun getAll(name: String): List<String>?

    /**
     * Returns `true` if there are entries for [name] in this map.
     */
    public operator fun contains(name: String): Boolean

    /**
     * Returns a set of entries for this map.
     */
    public fun entries(): Set<Map.Entry<String, List<String>>>

    public fun isEmpty(): Boolean

    /**
     * Returns a set of all names in this map.
     */
    public fun names(): Set<String>

    public fun appendAll(stringValues: StringValues)

    public fun appendAll(name: String, values: Iterable<String>)

    public fun append(name: String, value: String)

    public fun clear()
}
