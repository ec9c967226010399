/*
 * Keeps ULong values in a buffer whose capacity grows by at least doubling, and tracks the used
 * count separately from that capacity.
 */
package unnamed

/**
 * Growable buffer of unsigned long values.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class LongList(
    bufferWithData: ULongArray,
) : PrimitiveBuffer() {

    private var buffer: ULongArray = bufferWithData

    override var size: Int = bufferWithData.size
        private set

    override fun toArray() = toLongArray()

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    /**
     * Runs after buffer and size are set. An empty input array grows to 10 slots, and one of 8
     * grows to max(10, 16) = 16, while size keeps the input length.
     */
    init {
        ensureCapacity(requiredCapacity = 10)
    }

    fun add(element: ULong) {
        ensureCapacity()
        buffer[size++] = element
    }


    /**
     * Copies only the first size slots, which leaves out the spare capacity.
     */
    fun toLongArray(): ULongArray {
        return buffer.copyOf(newSize = size)
    }
}
