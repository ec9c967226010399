/*
 * Defines the base type for brushes, whose subclasses implement applyTo with a size, a yq1 and an
 * alpha. The companion's gradient factories all end in linearGradient, which builds an FY0 from
 * the colors, a null argument, the start and end values and the tile mode. horizontalGradient
 * holds y at 0 and moves along x, while verticalGradient holds x at 0 and moves along y. Both
 * default the end to positive infinity.
 */
package unnamed

/**
 * Brush APIs for drawing and rendering elements.
 */
sealed class Brush {
    private val createdSize: Long = w52.b.a()

    /**
     * Applies the brush to the provided paint [p].
     */
    abstract fun applyTo(
        size: Long,
        p: yq1,
        alpha: kotlin.Float
    )

    /**
     * Both the horizontal and vertical forms build their start and end with Xm1.a(x, y) before
     * delegating, so they differ only in which coordinate varies.
     */
    companion object {
        /** Creates a horizontal gradient */
        fun horizontalGradient(
            colors: List<ThemeColor>,
            startX: kotlin.Float = 0.0f,
            endX: kotlin.Float = kotlin.Float.POSITIVE_INFINITY,
            tileMode: Int = Al2.a.a()
        ): Brush = linearGradient(
            colors,
            start = Xm1.a(startX, 0.0f),
            end = Xm1.a(endX, 0.0f),
            tileMode = tileMode
        )

        /** Creates a linear gradient */
        fun linearGradient(
            colors: List<ThemeColor>,
            start: Long,
            end: Long,
            tileMode: Int
        ): Brush = FY0(
            colors,
            null,
            start,
            end,
            tileMode
        )

        /** Creates a vertical gradient */
        fun verticalGradient(
            colors: List<ThemeColor>,
            startY: kotlin.Float = 0.0f,
            endY: kotlin.Float = kotlin.Float.POSITIVE_INFINITY,
            tileMode: Int = Al2.a.a()
        ): Brush = linearGradient(
            colors,
            start = Xm1.a(0.0f, startY),
            end = Xm1.a(0.0f, endY),
            tileMode = tileMode
        )
    }
}
