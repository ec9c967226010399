/*
 * A mutable set whose elements are the keys of a PersistentHashMap2. Size, lookup, iteration and
 * single-element changes all forward to that map. Bulk changes call ensureEditable once and then
 * fall back to the inherited element-by-element implementations. toPersistentSet calls
 * makeImmutable before returning.
 */
package unnamed

import java.io.Serializable

class PersistentHashSet<E>(
    private val backing: PersistentHashMap2<E, *>
) : AbstractMutableSet<E>(), MutableSet<E>, Serializable {

    private companion object {
        private val EMPTY = PersistentHashSet<Nothing>(
            PersistentHashMap2.EMPTY.empty<Nothing, Nothing>()
        )
    }

    constructor(): this(PersistentHashMap2<E, Any?>())

    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean {
        // A non-negative result from putWithKey counts as the element having been newly added.
        return backing.putWithKey(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        backing.ensureEditable()
        return super.addAll(elements)
    }

    fun toPersistentSet(): Set<E> {
        backing.makeImmutable()
        // An empty set hands back the shared EMPTY instance rather than this one.
        return if (size > 0) this else EMPTY
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keyIterator()
    }

    override fun remove(element: E): Boolean {
        return backing.removeWithKey(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.ensureEditable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureEditable()
        return super.retainAll(elements)
    }
}
