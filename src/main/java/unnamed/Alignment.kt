package unnamed

interface Alignment {
    /**
     * Given the [size] of the content and the [space] available, compute the position
     * of the content, taking [layoutDirection] into account.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    companion object {

        /**
         * Backing instances are created once, so each public getter returns the same object. The
         * first bias is horizontal and the second vertical: -1 means start or top, 0 means center,
         * and 1 means end or bottom.
         */
        private val TopStart: Alignment = BiasAlignment(-1f, -1f)
        private val TopCenter: Alignment = BiasAlignment(0f, -1f)
        private val TopEnd: Alignment = BiasAlignment(1f, -1f)
        private val CenterStart: Alignment = BiasAlignment(-1f, 0f)
        private val Center: Alignment = BiasAlignment(0f, 0f)
        private val CenterEnd: Alignment = BiasAlignment(1f, 0f)
        private val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        private val BottomCenter: Alignment = BiasAlignment(0f, 1f)
        private val BottomEnd: Alignment = BiasAlignment(1f, 1f)

        /**
         * Single-axis alignments with the same bias scale, for layouts that position along one
         * axis.
         */
        val top: VerticalAlignment = BiasAlignment.Vertical(-1f)

        val centerVertically: VerticalAlignment = BiasAlignment.Vertical(0f)

        val bottom: VerticalAlignment = BiasAlignment.Vertical(1f)

        val start: HorizontalAlignment = BiasAlignment.Horizontal(-1f)

        val centerHorizontally: HorizontalAlignment = BiasAlignment.Horizontal(0f)

        val end: HorizontalAlignment = BiasAlignment.Horizontal(1f)

        val topStart: Alignment
            get() = TopStart

        val topCenter: Alignment
            get() = TopCenter

        val topEnd: Alignment
            get() = TopEnd

        val centerStart: Alignment
            get() = CenterStart

        val center: Alignment
            get() = Center

        val centerEnd: Alignment
            get() = CenterEnd

        val bottomStart: Alignment
            get() = BottomStart

        val bottomCenter: Alignment
            get() = BottomCenter

        val bottomEnd: Alignment
            get() = BottomEnd
    }

    interface VerticalAlignment {
        /**
         * Given the [size] of the content and the [space] available, compute the position
         * given an origin at the top.
         */
        fun align(size: Int, space: Int): Int
    }

    /**
     * Horizontal alignment needs the layout direction because start flips side in right-to-left
     * layouts. Vertical alignment does not.
     */
    interface HorizontalAlignment {
        /**
         * Given the [size] of the content and the [space] available, compute the position
         * given an origin at the start.
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }
}
