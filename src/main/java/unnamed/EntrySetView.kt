/*
 * Exposes a MapBuilder's entries as a set view backed by the builder, where size, clear, lookup
 * and removal all go to the builder and add throws.
 */
package unnamed

internal class EntrySetView<K, V>(private val builder: MapBuilder<K, V>) : AbstractEntrySet<Map.Entry<K, V>, K, V>() {
    override val size: Int get() = builder.size
    override fun clear() { builder.clear() }
    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        val value = builder[element.key]
        // A null lookup result still matches when the entry's value is null and the key is
        // present.
        return if (value != null) value == element.value else element.value == null && builder.containsKey(element.key)
    }
    override fun iterator(): MutableIterator<Map.Entry<K, V>> = EntriesItr(builder)
    override fun removeEntry(element: Map.Entry<K, V>): Boolean = builder.remove(element.key, element.value)
    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()
}
