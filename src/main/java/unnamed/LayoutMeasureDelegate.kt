/*
 * Answers intrinsic size queries for a layout node by passing the node's measure scope and either
 * its primary or its secondary children to the current IntrinsicMeasurePolicy. Each width or
 * height query forwards its single dimension unchanged and returns the policy's result. The policy
 * is held in snapshot state, so it can be swapped through updateMeasurePolicy at any time.
 */
package unnamed

internal class LayoutMeasureDelegate(
    private val layoutNode: LayoutNode,
    policy: IntrinsicMeasurePolicy,
) {
    /**
     * Held in mutableStateOf, so readers of the policy during measurement are recorded as snapshot
     * reads. A later replacement notifies those observers.
     */
    private var glance by mutableStateOf(policy)
    private var policy: IntrinsicMeasurePolicy
        get() = glance
        set(value) {
            glance = value
        }

    fun minHeightForWidthPrimary(width: Int) =
        policy.maxIntrinsicHeight(
            layoutNode.measureScope,
            layoutNode.primaryChildren,
            width
        )

    fun minWidthForHeightPrimary(height: Int) =
        policy.maxIntrinsicWidth(
            layoutNode.measureScope,
            layoutNode.primaryChildren,
            height
        )

    fun minHeightForWidthSecondary(width: Int) =
        policy.maxIntrinsicHeight(
            layoutNode.measureScope,
            layoutNode.secondaryChildren,
            width
        )

    fun minWidthForHeightSecondary(height: Int) =
        policy.maxIntrinsicWidth(
            layoutNode.measureScope,
            layoutNode.secondaryChildren,
            height
        )

    fun maxHeightForWidthPrimary(width: Int) =
        policy.minIntrinsicHeight(
            layoutNode.measureScope,
            layoutNode.primaryChildren,
            width
        )

    fun maxWidthForHeightPrimary(height: Int) =
        policy.minIntrinsicWidth(
            layoutNode.measureScope,
            layoutNode.primaryChildren,
            height
        )

    fun maxHeightForWidthSecondary(width: Int) =
        policy.minIntrinsicHeight(
            layoutNode.measureScope,
            layoutNode.secondaryChildren,
            width
        )

    fun maxWidthForHeightSecondary(height: Int) =
        policy.minIntrinsicWidth(
            layoutNode.measureScope,
            layoutNode.secondaryChildren,
            height
        )

    /**
     * Writing through the state-backed property, rather than replacing a plain field, is what lets
     * earlier intrinsic queries observe the change.
     */
    fun updateMeasurePolicy(measurePolicy: IntrinsicMeasurePolicy) {
        policy = measurePolicy
    }
}
