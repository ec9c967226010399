/*
 * Provides a view over parent indices [offset, offset+size) of a StateList, shifting each index by
 * offset. Every mutation made through the view updates its size and re-reads the parent's
 * modCount. A change made to the parent any other way makes the next checked call throw
 * ConcurrentModificationException. Iterators are read-only.
 */
package unnamed

internal class SubListView<T>(
    private val parentList: StateList<T>,
    private val offset: Int,
    toIndex: Int
) : MutableList<T> {

    // Modification of the backing MutableList causes this sub-list to be invalid
    private var modCount = parentList.modCount
    /**
     * Example: offset 2 and toIndex 5 give size 3, covering parent indices 2, 3 and 4. Only the
     * view's own mutations change it.
     */
    override var size = toIndex - offset
        private set

    override fun set(index: Int, element: T): T {
        validateRange(index, size)
        checkModCount()
        return parentList.set(offset + index, element).also {
            modCount = parentList.modCount
        }
    }

    override fun removeAt(index: Int): T {
        checkModCount()
        return parentList.removeAt(offset + index).also {
            size -= 1
            // Re-reading the snapshot after the parent call keeps this view's own change from
            // counting as an outside modification.
            modCount = parentList.modCount
        }
    }

    override fun get(index: Int): T {
        checkModCount()
        validateRange(index, size)
        return parentList[offset + index]
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkModCount()
        // current holds the index of the last returned element. listIterator(0) starts at -1, so
        // nextIndex is 0 and hasNext is true whenever size > 0.
        var current = index - 1
        return object : MutableListIterator<T> {
            override fun hasPrevious(): Boolean = current >= 0

            override fun hasNext(): Boolean = current < size - 1

            override fun next(): T {
                val newIndex = current + 1
                validateRange(newIndex, size)
                current = newIndex
                return get(newIndex)
            }

            override fun nextIndex(): Int = current + 1

            override fun previous(): T {
                val oldIndex = current
                // previous returns the element at current, then steps back one, mirroring next.
                validateRange(oldIndex, size)
                current = oldIndex - 1
                return get(oldIndex)
            }

            override fun previousIndex(): Int = current

            /**
             * Any mutation through the iterator throws via modificationError.
             */
            override fun add(element: T): Nothing = modificationError()

            override fun remove(): Nothing = modificationError()

            override fun set(element: T): Nothing = modificationError()
        }
    }

    override fun indexOf(element: T): Int {
        checkModCount()
        for (index in offset until offset + size) {
            // The result is relative to the view: parent index 4 with offset 2 returns 2.
            if (element == parentList[index]) return index - offset
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        checkModCount()
        for (index in offset + size - 1 downTo offset) {
            if (element == parentList[index]) return index - offset
        }
        return -1
    }

    override fun add(index: Int, element: T) {
        checkModCount()
        parentList.add(offset + index, element)
        size += 1
        modCount = parentList.modCount
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return elements.fold(initial = false) { removed, element ->
            remove(element) || removed
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkModCount()
        // The parent returns how many elements it dropped from the range. For example, size 5 with
        // 2 dropped becomes 3, and the method returns true because the count is above 0.
        return parentList.retainAllInRange(
            elements,
            offset,
            offset + size
        ).also { modified ->
            if (modified > 0) {
                modCount = parentList.modCount
                size -= modified
            }
        } > 0
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { contains(it) }
    }

    override fun add(element: T): Boolean {
        checkModCount()
        parentList.add(offset + size, element)
        size += 1
        modCount = parentList.modCount
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return addAll(size, elements)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkModCount()
        return parentList.addAll(offset + index, elements).also { modified ->
            if (modified) {
                // Grows by the full collection size only when the parent reports a change.
                size += elements.size
                modCount = parentList.modCount
            }
        }
    }

    override fun contains(element: T) = indexOf(element) >= 0

    override fun isEmpty() = size == 0

    override fun iterator(): MutableIterator<T> = listIterator()

    override fun clear() {
        // An empty view returns without checkModCount, so clearing it never throws.
        if (size > 0) {
            checkModCount()
            parentList.removeRange(offset, offset + size)
            size = 0
            modCount = parentList.modCount
        }
    }

    override fun listIterator() = listIterator(0)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are checked against this view. Nesting adds offsets: offset 2 with subList(1, 3)
        // yields parent range 3 to 5.
        if (!(fromIndex in 0..toIndex && toIndex <= size)) {
            requirementFailed("fromIndex or toIndex are out of bounds")
        }
        checkModCount()
        return SubListView(
            parentList = parentList,
            offset = fromIndex + offset,
            toIndex = toIndex + offset
        )
    }

    private fun checkModCount() {
        if (parentList.modCount != modCount) {
            throw ConcurrentModificationException()
        }
    }
}
