/*
 * Presents the keys of a PersistentHashMap as a mutable set. Lookups, iteration, removal and clear
 * go straight to the backing map, and adding throws.
 */
package unnamed

internal class MapKeySet<E>(private val backing: PersistentHashMap<E, *>) :
    AbstractMutableSet<E>(), MutableSet<E> {
    override val size: Int get() = backing.size

    /** Unsupported. */
    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    /** Unsupported. */
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    /**
     * Clearing the set empties the whole backing map, values included.
     */
    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keyIterator()

    override fun remove(element: E): Boolean = backing.removeKey(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        // ensureMutable is called on the backing map before the inherited bulk removal runs.
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
