/*
 * Walks a tree of items depth-first in pre-order: next returns an item and then descends into the
 * children that childIteratorProvider gives for it. When an item has no children, the loop in
 * advance leaves exhausted iterators for ones from parentIterators until one still has items or
 * none are left.
 */
package unnamed

public class RecursiveIterator<T>(
    rootIterator: Iterator<T>,
    private val childIteratorProvider: (T) -> Iterator<T>?
) : Iterator<T> {
    private val parentIterators = mutableListOf<Iterator<T>>()
    private var currentIterator: Iterator<T> = rootIterator

    private fun advance(item: T) {
        val currentIterator = childIteratorProvider(item)
        // Only a child iterator with items is stacked, so a null or empty one never adds an empty
        // level.
        if (currentIterator?.hasNext() == true) {
            parentIterators += this.currentIterator
            this.currentIterator = currentIterator
        } else {
            while ((!this.currentIterator.hasNext()) && parentIterators.isNotEmpty()) {
                this.currentIterator = parentIterators.x0()
                parentIterators.K()
            }
        }
    }

    override fun hasNext(): Boolean {
        return currentIterator.hasNext()
    }

    override fun next(): T {
        val currentItem = currentIterator.next()
        advance(currentItem)
        return currentItem
    }
}
