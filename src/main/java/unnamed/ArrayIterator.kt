/*
 * Index-based array iterator that reports an exhausted array as NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

private class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the position unchanged.
            --index
            throw NoSuchElementException(e.message)
        }
    }
}
