package unnamed

/**
 * Width and height packed into a single [Long].
 */
@JvmInline
value class PackedSize private constructor(val packedValue: Long) {

    override fun toString(): String = "${getWidth()} x ${getHeight()}"

    /**
     * Width is stored in the upper 32 bits and height in the lower 32. For example,
     * 0x0000000A_00000014 reads as 10 x 20.
     */
    fun getWidth(): Int = (packedValue shr 32).toInt()

    /**
     * toInt keeps the sign of bit 31, so a negative height survives packing.
     */
    fun getHeight(): Int = (packedValue and 0xffffffffL).toInt()

    companion object {
        val Zero: PackedSize = PackedSize(0)
    }
}
