/*
 * List iterator over a SnapshotStateList that fails fast when the list's modCount changes behind
 * it. index holds the position of the element just before the cursor, and each change made through
 * the iterator resyncs expectedModCount, so only outside changes throw.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class SnapshotStateListIterator<T>(
    private val list: SnapshotStateList<T>,
    offset: Int,
) : MutableListIterator<T> {
    /**
     * Starts one before offset, so offset 0 gives index -1, hasPrevious false and nextIndex 0.
     */
    private var index = offset - 1

    /**
     * Reset to -1 by add and remove, which makes a following set fail.
     */
    private var lastReturned = -1

    private var expectedModCount = list.modCount

    private fun checkForComodification() {
        if (list.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T) {
        checkForComodification()
        // Inserts at the cursor and steps past the new element, so next returns what followed the
        // cursor before.
        list.add(index + 1, element)
        lastReturned = -1
        index++
        expectedModCount = list.modCount
    }

    override fun hasNext(): Boolean {
        return index < list.size - 1
    }

    override fun hasPrevious(): Boolean {
        return index >= 0
    }

    override fun next(): T {
        checkForComodification()
        val nextIndex = index + 1
        lastReturned = nextIndex
        validateRange(nextIndex, list.size)

        return list[nextIndex].also {
            index = nextIndex
        }
    }

    override fun nextIndex(): Int {
        return index + 1
    }

    override fun previous(): T {
        checkForComodification()
        validateRange(index, list.size)
        lastReturned = index

        return list[lastReturned].also {
            index--
        }
    }

    override fun previousIndex(): Int {
        return index
    }

    override fun remove() {
        checkForComodification()
        list.removeAt(index)
        index--
        lastReturned = -1
        expectedModCount = list.modCount
    }

    override fun set(element: T) {
        checkForComodification()
        val last = lastReturned
        if (last < 0) {
            invalidIteratorSet()
        }
        list[last] = element
        expectedModCount = list.modCount
    }
}
