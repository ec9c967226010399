/*
 * List iterator whose next and previous both return the one stored element, after the base class
 * bounds checks, moving index by one.
 */
package unnamed

class SingleElementListIterator<E>(
    private val element: E,
    initialIndex: Int
) : AbstractListIterator<E>(initialIndex, 1) {
    override fun next(): E {
        checkHasNext()
        index++
        return element
    }

    override fun previous(): E {
        checkHasPrevious()
        index--
        return element
    }
}
