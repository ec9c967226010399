/*
 * Walks a chain of set elements, starting at nextElement and following the next() link of each
 * element's entry in the map. Iteration stops after as many elements as the map holds. A returned
 * element with no entry in the map raises ConcurrentModificationException.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, PersistentSetNode>
) : Iterator<E> {
    private var index = 0

    private fun ensureHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    /**
     * Counts returned elements instead of inspecting nextElement, so iteration ends after map.size
     * calls to next.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        ensureHasNext()
        @Suppress("UNCHECKED_CAST")
        val result = nextElement as E
        index++

        val node = map[result] ?: throw ConcurrentModificationException(
            "Hash code of an element ($result) has changed " +
                "after it was added to the persistent set."
        )
        nextElement = node.next()

        return result
    }
}
