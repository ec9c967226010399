/*
 * A live view of a MapBuilder's values. Size, membership and clear go straight to the builder,
 * iteration uses MapValuesIterator, and add always throws.
 */
package unnamed

class MapValuesView<K : Any, V : Any>(private val builder: MapBuilder<K, V>) : AbstractValues<V>(),
    MutableCollection<V> {

    override val size: Int get() = builder.size

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }

    override fun contains(element: V): Boolean = builder.containsValue(element)

    override fun iterator(): MutableIterator<V> = MapValuesIterator(builder)
}
