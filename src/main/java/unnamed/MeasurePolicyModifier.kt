package unnamed

class MeasurePolicyModifier(
    val measurePolicy: MeasurePolicy
) : ParentDataModifier {
    /**
     * Discards any incoming parent data and replaces it with this modifier, so the parent can read
     * measurePolicy.
     */
    override fun Density.modifyParentData(parentData: Any?): MeasurePolicyModifier = this@MeasurePolicyModifier
}
