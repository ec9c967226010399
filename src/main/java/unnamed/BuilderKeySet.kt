/*
 * Exposes a MapBuilder's keys as a live mutable set: size, membership, clearing, iteration and
 * removal all go to the builder, so changes on either side show in the other, while adding keys is
 * refused.
 */
package unnamed

internal class BuilderKeySet<K, V>(
    private val builder: MapBuilder<K, V>
) : AbstractMutableSet<K>(), MutableSet<K> {

    override val size: Int
        get() = builder.size

    override fun clear() {
        builder.clear()
    }

    override fun contains(element: K): Boolean {
        return builder.containsKey(element)
    }

    override fun iterator(): MutableIterator<K> {
        return KeysListIterator(builder)
    }

    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun remove(element: K): Boolean {
        return if (builder.containsKey(element)) {
            builder.remove(element)
            true
        } else {
            false
        }
    }
}
