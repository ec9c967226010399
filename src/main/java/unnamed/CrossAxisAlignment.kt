package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.Alignment

/**
 * The alignment of children perpendicular to the parent's axis.
 */
sealed class CrossAxisAlignment {

    /**
     * Returns the offset of [placeable] along the cross axis of a container of the given [size].
     */
    abstract fun calculateAlignment(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        beforeCrossAxisAlignmentLine: Int
    ): Int

    /** Returns the alignment line position of [placeable]; null by default. */
    open fun alignmentLineOf(placeable: Placeable): Int? = null

    /**
     * This is false unless overridden, and none of the subclasses here override it.
     */
    open val isRelative: Boolean
        get() = false

    /** Aligns to 0 for [LayoutDirection.Ltr] and to [size] otherwise. */
    private object StartAlignment : CrossAxisAlignment() {
        override fun calculateAlignment(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int
        ) = if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    /** Aligns to [size] for [LayoutDirection.Ltr] and to 0 otherwise. */
    private object EndAlignment : CrossAxisAlignment() {
        /**
         * Example: size 100 gives 100 for Ltr and 0 for Rtl.
         */
        override fun calculateAlignment(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int
        ) = if (layoutDirection == LayoutDirection.Ltr) size else 0
    }

    /** Aligns to the middle of [size]. */
    private object CenterAlignment : CrossAxisAlignment() {
        /**
         * Integer division rounds down, so size 7 gives 3.
         */
        override fun calculateAlignment(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int
        ) = size / 2
    }

    /**
     * As data classes, two wrappers of equal alignments compare equal and hash alike.
     */
    private data class HorizontalCrossAxisAlignment(
        private val horizontal: Alignment.Horizontal
    ) : CrossAxisAlignment() {
        /**
         * Passes 0 as the first argument, so neither the placeable nor the alignment line affects
         * the result.
         */
        override fun calculateAlignment(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int
        ) = horizontal.align(0, size, layoutDirection)
    }

    private data class VerticalCrossAxisAlignment(
        private val vertical: Alignment.Vertical
    ) : CrossAxisAlignment() {
        /**
         * No layout direction is passed, so the vertical result is the same for Ltr and Rtl.
         */
        override fun calculateAlignment(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int
        ) = vertical.align(0, size)
    }

    companion object {
        /**
         * Start, End and Center are single shared objects, so they can be compared by identity.
         */
        val Start: CrossAxisAlignment = StartAlignment

        val End: CrossAxisAlignment = EndAlignment

        val Center: CrossAxisAlignment = CenterAlignment

        /** Aligns with the given horizontal alignment. */
        fun ofHorizontal(
            horizontal: Alignment.Horizontal
        ): CrossAxisAlignment = HorizontalCrossAxisAlignment(horizontal)

        /** Aligns with the given vertical alignment. */
        fun ofVertical(
            vertical: Alignment.Vertical
        ): CrossAxisAlignment = VerticalCrossAxisAlignment(vertical)
    }
}
