/*
 * Holds a child's weight, fill, cross-axis alignment and flow layout data, with equality, hashing
 * and text built from all four. Only the first three can change, and only from inside the module.
 */
package unnamed

 class RowColumnParentData(
    weight: Float = 0f,
    fill: Boolean = true,
    crossAxisAlignment: CrossAxisAlignment? = null,
    flowLayoutData: FlowLayoutData? = null,
) {
    var weight = weight
        internal set
    var fill = fill
        internal set
    var crossAxisAlignment: CrossAxisAlignment? = crossAxisAlignment
        internal set

    /**
     * Holds whatever the constructor got, so equals, hashCode and toString see that value here.
     */
    val flowLayoutData: FlowLayoutData? = flowLayoutData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false

        // compareTo makes NaN equal to NaN and 0f differ from -0f, which agrees with
        // Float.hashCode.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        if (flowLayoutData != other.flowLayoutData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // Each field is folded in with a factor of 31; null fields add 0.
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        result = 31 * result + (flowLayoutData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=$weight, fill=$fill, " +
            "crossAxisAlignment=$crossAxisAlignment, flowLayoutData=$flowLayoutData)"
    }
}
