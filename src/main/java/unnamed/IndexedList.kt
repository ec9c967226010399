/*
 * Abstract mutable list built on AbstractList; subclasses must supply size and removeAt.
 */
package unnamed

abstract class IndexedList<E> protected constructor() : java.util.AbstractList<E>(), MutableList<E> {
    abstract override val size: Int

    abstract override fun removeAt(index: Int): E
}
