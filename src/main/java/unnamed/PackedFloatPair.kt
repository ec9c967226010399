package unnamed

/**
 * Two [Float] values packed into a single [Long].
 */
@JvmInline
value class PackedFloatPair(val packedValue: Long) {

    /**
     * Unpacks a lower 32-bit [Float] from [packedValue].
     */
    fun unpackLow(): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Unpacks a higher 32-bit [Float] from [packedValue].
     */
    fun unpackHigh(): Float = Float.fromBits((packedValue shr 32).toInt())
}
