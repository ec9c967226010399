/*
 * Writes the Long inside a Zs2, taken from s(), to qL0 as an unsigned number.
 */
package unnamed

import java.io.IOException
import java.math.BigInteger

object UnsignedLongSerializer : BaseSerializer<Any>(Zs2::class.java) {
    @Throws(IOException::class)
    override fun serialize(value: Any, gen: qL0, provider: f02) {
        serializeValue((value as Zs2).s(), gen, provider)
    }

    @Throws(IOException::class)
    fun serializeValue(value: Long, gen: qL0, provider: f02) {
        // Non-negative values mean the same thing signed or unsigned, so they are written
        // directly.
        if (value >= 0) {
            gen.p0(value)
            return
        }

        // A negative Long stands for an unsigned value above Long.MAX_VALUE. For example, -1 is
        // written as 18446744073709551615.
        gen.v0(BigInteger(java.lang.Long.toUnsignedString(value)))
    }
}
