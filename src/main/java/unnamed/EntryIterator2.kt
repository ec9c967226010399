/*
 * Walks a flat buffer that stores each key right before its value, and builds one entry per pair.
 */
package unnamed

class EntryIterator2<K, V>(
    private val parent: EntryIterator<K, V>
) : BaseEntryIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        requireCondition(hasNext())
        // The position moves forward first, so the key sits at position-2 and the value at
        // position-1.
        position += 2
        return EntryImpl(parent, buffer[position - 2] as K, buffer[position - 1] as V)
    }
}
