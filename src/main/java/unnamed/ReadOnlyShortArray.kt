/*
 * Value class over a ShortArray that exposes its elements as UShort. Every get, set, search and
 * iteration reinterprets the same 16 bits, so a stored -1 reads back as 65535 and setting 65535
 * stores -1. It implements Collection of UShort through its own index-based iterator, which throws
 * NoSuchElementException once past the end.
 */
package unnamed

import java.util.NoSuchElementException

@JvmInline
value class ReadOnlyShortArray private constructor(private val storage: ShortArray) : Collection<UShort> {

    constructor(size: Int) : this(ShortArray(size))

    operator fun get(index: Int): UShort = storage[index].toUShort()

    operator fun set(index: Int, value: UShort) {
        storage[index] = value.toShort()
    }

    override val size: Int get() = storage.size

    /**
     * The cast to Collection<*> lets any element that is not a UShort at runtime make the result
     * false. An empty argument gives true.
     */
    override fun containsAll(elements: Collection<UShort>): Boolean =
        (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }

    override fun isEmpty(): Boolean {
        return storage.size == 0
    }

    override fun iterator(): Iterator<UShort> = ShortArrayIterator(storage)

    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"

    override operator fun contains(element: UShort): Boolean = element.toShort() in storage

    private class ShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {
        private var index = 0

        override operator fun hasNext(): Boolean = index < array.size

        override operator fun next(): UShort {
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUShort()
        }
    }

}
