/*
 * Iterator over an index-addressed sequence whose subclass supplies element access and removal.
 * The size is tracked locally and shrinks on each remove.
 */
package unnamed

abstract class IndexedIterator<T>(
    private var size: Int
) : Iterator<T> {

    private var index = 0

    private var canRemove = false

    /**
     * Returns the element at [index].
     */
    protected abstract fun elementAt(index: Int): T

    /**
     * Removes the element at the given [index].
     */
    protected abstract fun removeAt(index: Int)

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val element = elementAt(index)
        index++
        canRemove = true
        return element
    }

    fun remove() {
        if (!canRemove) {
            throwIllegalStateException("Call next() before removing an element.")
        }
        // Steps back to the last returned slot. For example, with size 3 and two next calls,
        // remove calls removeAt(1) and leaves index 1 and size 2.
        index--
        removeAt(index)
        size--
        canRemove = false
    }
}
