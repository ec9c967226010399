/*
 * Lazily filters an IterableSource. Each iterator pulls from the source only on demand and keeps
 * one matching item buffered behind a three-state flag, so hasNext and next can be called in any
 * order without skipping or repeating items.
 */
package unnamed

import java.util.NoSuchElementException

/** A sequence that returns the values from the underlying [sequence] for which [predicate] returns [sendWhen]. */
class FilteredSequence<T>(
    private val sequence: IterableSource<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : IterableSource<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        val iterator = sequence.iterator()

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Comparing against sendWhen lets the same class keep matches (true) or drop them
                // (false).
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Clearing the item and resetting the state to unknown makes the next call search the
            // source again.
            nextItem = null
            nextState = -1
            return result
        }
    }
}
