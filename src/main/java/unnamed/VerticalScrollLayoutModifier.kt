/*
 * Lets text content taller than its box scroll vertically. It measures the content with unbounded
 * height, clips the reported height to the incoming maximum, and shifts the content up by the
 * scroller's offset. During placement it computes the cursor rectangle and passes it, with the
 * visible and full heights, to scrollerPosition before reading the offset. equals and hashCode
 * compare all four constructor values.
 */
package unnamed

private class VerticalScrollLayoutModifier(
    val scrollerPosition: TextScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedValue,
    val textLayoutResultProvider: () -> TextLayoutHolder?
) : MeasuringModifier {
    override fun MeasureContext.measure(
        measurable: ConstraintsMeasurable,
        constraints: LayoutConstraints
    ): MetricsSource {
        // Example: content 600 px tall with maxHeight 200 is measured at 600 and laid out at 200,
        // then placed at y = -offset.
        val cstraint = constraints.copy(maxHeight = Int.MAX_VALUE)
        val placeable = measurable.measure(cstraint)
        val height = minOf(placeable.height(), constraints.maxHeight)

        return layout(placeable.width(), height) {
            val cursorRect = CursorGeometry.cursorRect(
                this@measure,
                cursorOffset,
                transformedText,
                textLayoutResultProvider()?.value(),
                false,
                placeable.width()
            )

            scrollerPosition.update(ScrollAxis.Vertical, cursorRect, height, placeable.height())

            // The offset is negated and rounded, so a positive scroll moves content up; an offset
            // of 37.6 places it at y = -38.
            val offset = -scrollerPosition.offset()
            placeable.place(0, Math.round(offset))
        }
    }

    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset.hashCode()
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    override fun toString(): String =
        "VerticalScrollLayoutModifier(" +
            "scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, " +
            "transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider" +
            ")"
}
