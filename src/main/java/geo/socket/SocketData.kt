/*
 * Builds outgoing frames. toByteArray lays out the fixed header and the payload using the two
 * private big-endian writers. type and throwable are only aliases for commandType and error, and
 * error never reaches the bytes.
 */
package geo.socket

/**
 * One socket frame: a big-endian header (header size, command code, two shorts, three longs)
 * followed by the payload. START/STOP frames made by the socket layer itself carry the error that
 * stopped the connection, if any.
 */
class SocketData(
    val commandType: SocketCommandType,
    val data: ByteArray? = null,
    val headerSize: Short = HEADER_SIZE,
    val firstShort: Short = 0,
    val secondShort: Short = 0,
    val firstLong: Long = 0L,
    val secondLong: Long = 0L,
    val thirdLong: Long = 0L,
    val error: Throwable? = null,
) {
    val type: SocketCommandType get() = commandType

    val throwable: Throwable? get() = error

    /**
     * The same layout SocketHolder reads: bytes 0–1 header size, 2–3 command code, 4–5 and 6–7 the
     * two shorts, longs at 8, 16 and 24, then the payload from the header size on.
     */
    fun toByteArray(): ByteArray {
        // A header size below 32 is raised to 32 so the fixed fields fit, and a larger size leaves
        // zero padding. For example, headerSize 40 with 5 payload bytes gives 45 bytes: 40 in
        // bytes 0–1, bytes 32–39 zero, and the payload starting at 40.
        val size = maxOf(headerSize.toInt(), HEADER_SIZE.toInt())
        // A null payload produces a header-only frame.
        val payload = data ?: ByteArray(0)
        val bytes = ByteArray(size + payload.size)
        bytes.writeShortBE(0, size.toShort())
        bytes.writeShortBE(2, commandType.code.toShort())
        bytes.writeShortBE(4, firstShort)
        bytes.writeShortBE(6, secondShort)
        bytes.writeLongBE(8, firstLong)
        bytes.writeLongBE(16, secondLong)
        bytes.writeLongBE(24, thirdLong)
        payload.copyInto(bytes, size)
        return bytes
    }

    private fun ByteArray.writeShortBE(index: Int, value: Short) {
        // Writes the high byte first. toByte keeps only the low 8 bits, so 0x1234 is written as
        // 0x12 followed by 0x34.
        this[index] = (value.toInt() shr 8).toByte()
        this[index + 1] = value.toByte()
    }

    private fun ByteArray.writeLongBE(index: Int, value: Long) {
        for (i in 0 until 8) {
            // At i = 0 the shift is 56, which writes the most significant byte first. At i = 7 the
            // shift is 0, which writes the lowest byte.
            this[index + i] = (value shr (56 - 8 * i)).toByte()
        }
    }

    companion object {
        const val HEADER_SIZE: Short = 32
    }
}
