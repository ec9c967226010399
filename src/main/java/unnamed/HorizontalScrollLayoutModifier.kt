/*
 * Measures content that may be wider than its slot, reports a width no larger than the slot, and
 * shifts the content sideways so the cursor stays in view.
 */
package unnamed

private data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: DisplayText,
    val textLayoutResultProvider: () -> TextLayoutProxy?
) : MeasuringModifier {

    override fun MeasurementScope.measure(
        measurable: LayoutMeasurable,
        constraints: LayoutConstraints
    ): MeasureOutcome {
        // Content wider than the available space is measured with unbounded width
        val childConstraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) constraints else constraints.copy(maxWidth = Int.MAX_VALUE)
        val placeable = measurable.measure(childConstraints)
        // Caps the reported width at the slot, e.g. content 500 wide with maxWidth 300 gives width
        // 300, leaving 200 to scroll through.
        val width = Math.min(placeable.width, constraints.maxWidth)
        return layout(width, placeable.height) {
            val textLayout = textLayoutResultProvider.invoke()
            val finalCursorOffset = cursorRectInScroller(
                this@measure,
                cursorOffset,
                transformedText,
                textLayout?.layoutResult,
                this@measure.layoutDirection == ContentDirection.Rtl,
                placeable.width
            )
            // Updates the scroller with the cursor rectangle, visible width and full content width
            // before its offset is read.
            scrollerPosition.update(ScrollOrientation.Horizontal, finalCursorOffset, width, placeable.width)
            // Negated so a forward scroll moves content left, e.g. offset 40.6 places it at x =
            // -41.
            val scrollerPositionValue = -scrollerPosition.offset
            placeable.placeRelative(Math.round(scrollerPositionValue).toInt(), 0)
        }
    }
}
