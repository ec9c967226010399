package unnamed

class IntStack {
    /**
     * Starts with room for 10 and doubles when full, so the 11th push grows the array to 20.
     */
    private var items = IntArray(10)

    /**
     * The number of elements in this stack.
     */
    var size = 0
        private set

    /**
     * Empties this stack by setting the size to 0.
     */
    fun clear() {
        // The backing array and its old values are kept; only the count is reset.
        size = 0
    }

    /**
     * Returns true if this stack has no elements.
     */
    val isEmpty: Boolean get() = size == 0

    /**
     * Returns the index of first occurrence of value in the stack, starting from the bottom. Returns -1 if the value is not found.
     */
    fun indexOf(value: Int): Int {
        for (i in 0 until size) if (items[i] == value) return i
        return -1
    }

    /**
     * Returns the last item on the stack.
     * @throws IndexOutOfBoundsException when the stack is empty.
     */
    fun peek(): Int {
        return items[size - 1]
    }

    operator fun get(index: Int): Int {
        // Bounded by the array length, not by size, so an index at or above size returns a
        // leftover value instead of throwing.
        return items[index]
    }

    fun peekSecond(): Int {
        // Needs at least two elements; with one, the index is -1 and the array access throws.
        return items[size - 2]
    }

    fun peekOrDefault(def: Int): Int {
        return if (size > 0) peek() else def
    }

    /**
     * Removes and returns the item from the top of the stack.
     * @throws IndexOutOfBoundsException when the stack is empty.
     */
    fun pop(): Int {
        // The popped slot is not cleared; the next push overwrites it.
        return items[--size]
    }

    fun push(value: Int) {
        if (size >= items.size) items = items.copyOf(items.size * 2)
        items[size++] = value
    }
}
