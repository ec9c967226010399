/*
 * Big-endian readers that build a Short from two bytes, or a Long from eight bytes, starting at
 * index, with the first byte most significant.
 */
package geo.socket

internal fun ByteArray.readShortBE(
    index: Int,
): Short {
    // Masking with 0xFF stops a negative byte from sign-extending; bytes 0x12 and 0x34 give
    // 0x1234. Both bytes must exist, or the array access throws.
    return ((this[index].toInt() and 0xFF) shl 8 or (this[index + 1].toInt() and 0xFF)).toShort()
}

internal fun ByteArray.readLongBE(
    index: Int,
): Long {
    // Needs eight bytes from index, checked only by the array's own bounds.
    return ((this[index].toLong() and 0xFF) shl 56) or
        ((this[index + 1].toLong() and 0xFF) shl 48) or
        ((this[index + 2].toLong() and 0xFF) shl 40) or
        ((this[index + 3].toLong() and 0xFF) shl 32) or
        ((this[index + 4].toLong() and 0xFF) shl 24) or
        ((this[index + 5].toLong() and 0xFF) shl 16) or
        ((this[index + 6].toLong() and 0xFF) shl 8) or
        (this[index + 7].toLong() and 0xFF)
}
