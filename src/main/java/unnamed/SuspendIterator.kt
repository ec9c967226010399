/*
 * Iterator contract whose hasNext may suspend while next does not.
 */
package unnamed

interface SuspendIterator<E> {
    suspend operator fun hasNext(): Boolean

    operator fun next(): E
}
