/*
 * Layout modifier node that measures its child with constraints enlarged by a padding on each
 * side. It then reports a size smaller by those same amounts and places the child shifted up and
 * left, so the child spreads into the padding area.
 */
package unnamed

class HandwritingPadding(
    onHandwritingSlopExceeded: () -> Boolean
) : HandwritingSlopNode(onHandwritingSlopExceeded), LayoutModifierNode {
    override val shouldAutoInvalidate: Boolean = true

    override fun MeasureScope.measure(
        measurable: ConstraintsMeasurable,
        constraints: Long
    ): MeasureResult {
        val verticalPadding: Int = roundToPx(androidx.compose.foundation.text.handwriting.a.b())
        val horizontalPadding: Int = roundToPx(androidx.compose.foundation.text.handwriting.a.a())
        val placeable: Placeable = measurable.measure(
            ConstraintsHelper.offset(
                constraints = constraints,
                extraWidth = horizontalPadding * 2,
                extraHeight = verticalPadding * 2
            )
        )
        // For example, with horizontal padding 8 and vertical padding 4, a child measured at
        // 100x40 reports 84x32 and is placed at (-8, -4).
        val height = placeable.height - (verticalPadding * 2)
        return layout(placeable.width - (horizontalPadding * 2), height) {
            place(placeable, -horizontalPadding, -verticalPadding)
        }
    }
}
