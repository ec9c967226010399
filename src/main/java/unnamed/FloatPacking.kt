/*
 * Puts x's raw bits in the high 32 bits and y's in the low 32.
 */
package unnamed

internal fun packFloats(x: Float, y: Float): FloatBits =
    FloatBits((x.toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffffL))
