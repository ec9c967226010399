package unnamed

/**
 * Helpers for formatting and checking UUID strings.
 */
internal object UuidCodec {

    /** Checks that [source] has a hyphen at [index]. */
    fun requireHyphenAt(source: String, index: Int) {
        // An index outside the string throws StringIndexOutOfBoundsException from source[index],
        // not IllegalArgumentException.
        if (source[index] != '-') {
            throw IllegalArgumentException(
                "Expected '-' (hyphen) at index $index, but was '${source[index]}'"
            )
        }
    }

    /** Writes the low [count] bytes of [value] into [dst] as two characters each, last byte first. */
    fun writeLongBytes(value: Long, dst: ByteArray, dstOffset: Int, count: Int) {
        var remaining = value
        // Fills dst from dstOffset to dstOffset + 2 * count backwards; with count 2 the lowest
        // byte lands at dstOffset + 2 and dstOffset + 3.
        var pos = dstOffset + count * 2
        repeat(count) {
            // Each table entry packs two characters: the second in the low byte, the first in the byte above.
            val chars = Base64Encoder.table()[(remaining and 0xffL).toInt()]
            dst[pos - 1] = chars.toByte()
            pos -= 2
            dst[pos] = (chars shr 8).toByte()
            remaining = remaining shr 8
        }
    }
}
