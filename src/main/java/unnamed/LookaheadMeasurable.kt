/*
 * Contract for a measuring node. Implementers report whether measurement or placement is still in
 * progress and supply a measure step that takes a scope, a measurable and constraints packed in a
 * Long. Each of the four intrinsic queries wraps that step in an IntrinsicsMeasuring.MeasureBlock
 * and hands it, with the scope, measurable and given dimension, to the matching
 * IntrinsicsMeasuring helper. As a result, intrinsic sizes come from the same code path as real
 * measurement.
 */
package unnamed

interface LookaheadMeasurable : MeasuringNode {
    fun isMeasurementInProgress(lookaheadSize: Long): Boolean

    fun measure(scope: ApproachMeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    /**
     * Defaults to false, so an implementer that does not override it reports placement as
     * finished.
     */
    fun isPlacementInProgress(scope: Placeable.PlacementScope, lookaheadCoordinates: LayoutCoordinates): Boolean = false

    // The intrinsic measurements below all measure through [measure].
    fun getMinIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
        // The anonymous block adapts this interface's measure to the helper's MeasureBlock type,
        // and the helper chooses which constraints to pass for the given width.
        return IntrinsicsMeasuring.minIntrinsicWidth(
            object : IntrinsicsMeasuring.MeasureBlock {
                override fun measure(
                    scope: ApproachMeasureScope,
                    measurable: Measurable,
                    constraints: Long
                ): MeasureResult = this@LookaheadMeasurable.measure(scope, measurable, constraints)
            },
            scope,
            measurable,
            width
        )
    }
    /**
     * Uses the same adaptation as the width query, routed to the min-height helper with the height
     * argument.
     */
    fun getMinIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
        return IntrinsicsMeasuring.minIntrinsicHeight(
            object : IntrinsicsMeasuring.MeasureBlock {
                override fun measure(
                    scope: ApproachMeasureScope,
                    measurable: Measurable,
                    constraints: Long
                ): MeasureResult = this@LookaheadMeasurable.measure(scope, measurable, constraints)
            },
            scope,
            measurable,
            height
        )
    }
    /**
     * Uses the same adaptation, routed to the max-width helper.
     */
    fun getMaxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
        return IntrinsicsMeasuring.maxIntrinsicWidth(
            object : IntrinsicsMeasuring.MeasureBlock {
                override fun measure(
                    scope: ApproachMeasureScope,
                    measurable: Measurable,
                    constraints: Long
                ) : MeasureResult = this@LookaheadMeasurable.measure(scope, measurable, constraints)
            },
            scope,
            measurable,
            width
        )
    }
    /**
     * Uses the same adaptation, routed to the max-height helper.
     */
    fun getMaxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
        return IntrinsicsMeasuring.maxIntrinsicHeight(
            object : IntrinsicsMeasuring.MeasureBlock {
                override fun measure(
                    scope: ApproachMeasureScope,
                    measurable: Measurable,
                    constraints: Long
                ): MeasureResult = this@LookaheadMeasurable.measure(scope, measurable, constraints)
            },
            scope,
            measurable,
            height
        )
    }
}
