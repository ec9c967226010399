package unnamed

import androidx.compose.ui.unit.Dp

/**
 * An immutable size of two [Dp] values packed into a single Long.
 *
 * @property width Horizontal component, stored in the upper 32 bits.
 * @property height Vertical component, stored in the lower 32 bits.
 */
@JvmInline
internal value class DpSize(
    @PublishedApi
    internal val packedValue: Long
) {
    inline val width: Dp
        get() = Dp(Float.fromBits((packedValue shr 32).toInt()))

    inline val height: Dp
        get() = Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))

    override fun toString(): String {
        // The comparison is done on the packed bits because NaN halves never compare equal as
        // floats.
        return if (packedValue != Unspecified.packedValue) {
            "$width x $height"
        } else {
            "DpSize.Unspecified"
        }
    }

    companion object {
        /**
         * A size with zero width and zero height.
         */
        val Zero = DpSize(0L)

        /**
         * An unspecified size; both halves hold NaN.
         */
        val Unspecified = DpSize(0x7FC000007FC00000L)
    }
}
