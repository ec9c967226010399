/*
 * Serializes a UShort by passing its Int value, 0 to 65535, to gen.m0.
 */
package unnamed

import java.io.IOException

internal object UnsignedShortSerializer : qb2<UShort>(UShort::class.java) {
    @Throws(IOException::class)
    override fun f(
        value: UShort,
        gen: qL0,
        provider: f02
    ) {
        gen.m0(value.toInt())
    }
}
