/*
 * Presents the values of a backing U41 map as a mutable collection view. Size, emptiness,
 * membership, clearing, single removal and iteration all go to the backing map, so changes made
 * through this view show up in the map and the reverse.
 */
package unnamed

class MapValuesCollection<V>(private val backing: U41<*, V>) :
    A0<V>(), MutableCollection<V>, zP0 {
    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun clear() {
        backing.clear()
    }

    override val size: Int get() = backing.size
    override fun retainAll(elements: Collection<V>): Boolean {
        backing.l()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.l()
        return super.removeAll(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    /**
     * A value cannot be added without a key, so both add methods throw.
     */
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun remove(element: V): Boolean = backing.g0(element)
    override fun iterator(): MutableIterator<V> = backing.l0()
}
