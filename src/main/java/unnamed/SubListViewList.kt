/*
 * Gives a read-only list a default subList that returns a view, not a copy. Nested views flatten:
 * a sublist of a sublist points at the same base with summed offsets, so reads need one
 * indirection.
 */
package unnamed

interface SubListViewList<out E> : List<E>, ReadOnlyCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): SubListViewList<E> {
        return SubList(this, fromIndex, toIndex)
    }

    private class SubList<E>(
        source: SubListViewList<E>,
        fromIndex: Int,
        toIndex: Int,
    ): BaseList<E>(), SubListViewList<E> {
        private val base: SubListViewList<E> = source
        private val offset: Int = fromIndex
        private val end: Int = toIndex
        private var count: Int = 0

        init {
            // Checked against the source size; for example (2, 5) on a 10-element list gives count
            // 3.
            ListBounds.checkRange(fromIndex, toIndex, source.size)
            count = toIndex - fromIndex
        }

        override val size: Int
            get() = count

        override fun subList(fromIndex: Int, toIndex: Int): SubListViewList<E> {
            ListBounds.checkRange(fromIndex, toIndex, count)
            // For example, (1, 2) on a view starting at 2 makes a view of base indexes 3 to 4.
            return SubList(base, offset + fromIndex, offset + toIndex)
        }

        override fun get(index: Int): E {
            ListBounds.checkIndex(index, count)
            return base[offset + index]
        }
    }
}
