/*
 * Base for a mutable set of map entries. Subclasses supply addEntry and removeEntry, while
 * membership is a scan that compares by equals.
 */
package unnamed

internal abstract class MapEntryCollection<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    abstract fun addEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    /**
     * Walks the set's own iterator and compares each element by equals, so a lookup costs time
     * linear in the set's size.
     */
    internal fun containsEntry(element: E): Boolean {
        return any { it == element }
    }

    /**
     * Goes through containsEntry, which searches the existing entries.
     */
    final override operator fun contains(element: E): Boolean {
        // Anything that is not a Map.Entry returns false before any search or removal.
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }
}
