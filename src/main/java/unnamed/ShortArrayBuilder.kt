/*
 * Grows a UShortArray by appending values. It starts from the given array's contents, with
 * position at that array's end, and reserves room for at least 10. build returns a copy trimmed to
 * position.
 */
package unnamed

/**
 * ShortArrayBuilder — builder implementation for unsigned short arrays.
 */
class ShortArrayBuilder(bufferWithData: UShortArray) : PrimitiveArrayBuilder<UShortArray>() {
    private var buffer: UShortArray = bufferWithData
    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    public fun append(c: UShort) {
        ensureCapacity()
        buffer[position++] = c
    }

    public override fun build(): UShortArray = buffer.copyOf(position)

    public override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double the current size. Example: size 10 needing 11 becomes
            // max(11, 20) = 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }
}
