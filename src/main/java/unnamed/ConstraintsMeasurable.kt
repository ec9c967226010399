package unnamed

/**
 * Something that can be measured against Constraints and yields a MeasureResult.
 */
internal interface ConstraintsMeasurable : DimensionConverter {
    fun measure(constraints: Constraints): MeasureResult
}
