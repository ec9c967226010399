package unnamed

/**
 * A [FontResolveInterceptor] that changes the [FontWeight] by adding [fontWeightAdjustment]
 * to its weight, clamped to the range 1..1000.
 *
 * An adjustment of 0 or [Int.MAX_VALUE] leaves the weight unchanged.
 *
 * @param fontWeightAdjustment Amount of weight added to or removed from the [FontWeight]
 */
class FontWeightAdjustmentInterceptor(private val fontWeightAdjustment: Int) : FontResolveInterceptor {
    override fun interceptFontWeight(fontWeight: FontWeight): FontWeight {
        return if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE) {
            fontWeight
        } else {
            // Examples: 400 + 300 gives 700; 900 + 300 gives 1200, clamped to 1000; 100 - 200
            // gives -100, clamped to 1.
            FontWeight(
                (fontWeight.weight + fontWeightAdjustment).coerceIn(1, 1000),
            )
        }
    }

    /**
     * Equality and hash depend only on the adjustment.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeightAdjustmentInterceptor) return false

        return fontWeightAdjustment == other.fontWeightAdjustment
    }

    override fun hashCode(): Int {
        return fontWeightAdjustment.hashCode()
    }

    override fun toString(): String {
        return "AndroidFontResolveInterceptor(" +
            "fontWeightAdjustment=$fontWeightAdjustment" +
            ")"
    }
}
