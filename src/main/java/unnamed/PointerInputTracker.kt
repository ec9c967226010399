package unnamed

import androidx.compose.ui.Modifier

/**
 * Manages the currently hit PointerInputModifierNodes, including nesting.
*/
class PointerInputTracker(private val rootCoordinates: LayoutCoordinates) {
    /**
     * Root of the tree of hit nodes.
     */
    private val hitPathTracker = HitPathTracker()



    /**
     * The PointerInputModifierNodes hit by each pointer.
     */

    private val hitNodesByPointer: LongObjectMap<ArrayBuffer<HitNode>> = LongObjectMap<ArrayBuffer<HitNode>>(10)


    /**
     * Hands one pointer's hit path to hitPathTracker; called only when pruning is requested.
     */
    private fun putHitNodes(pointerId: Long, hitNodes: ArrayBuffer<HitNode>) {
        hitPathTracker.put(pointerId, hitNodes)

    }


    /**
     * Add the pointerId and list of nodes to the hit path so appropriate pointer events can be dispatched
     * to the right nodes.
     */
    fun updateNodes(
        pointerId: PointerId,
        pointerInputNodes: List<Modifier.Node>,
        prunePointerIdsAndChangesNotInNodesList: Boolean
    ) {
        // The list is walked as a path: each matched or new node becomes the parent searched for
        // the next entry.
        var hitNodes = hitPathTracker
        // Holds only the paths built by this call; entries from earlier calls are dropped.
        hitNodesByPointer.clear()
        var hasSearchedExistingNodes = true
        for (index in pointerInputNodes.indices) {

            val pointerInputNode = pointerInputNodes[index]

            var node: HitNode? = null
            // Once one node is missing, all deeper nodes are new, so their fresh empty child lists
            // are not searched.
            if (hasSearchedExistingNodes) {

                // Search through the nodes for pointerInputModifierNode and return the node if found.
                node = hitNodes.rootHitNodes.firstOrNull{ it.pointerInputNode == pointerInputNode }
            }
            if (node != null) {
                // Found node
                node.clearState()
                node.pointerIds.add(pointerId)
                hitNodesByPointer
                    .getOrPut(pointerId.value) { ArrayBuffer() }
                    .add(node)
                hitNodes = node
            } else {
                // Haven't found node
                hasSearchedExistingNodes =
                    false
                val hitNode = HitNode(pointerInputNode)
                hitNode.pointerIds.add(pointerId)
                hitNodesByPointer
                    .getOrPut(pointerId.value) { ArrayBuffer() }
                    .add(hitNode)
                hitNodes.rootHitNodes.add(hitNode)
                hitNodes = hitNode
            }
        }

        // The collected per-pointer paths are passed on to hitPathTracker only when pruning is
        // requested.
        if (prunePointerIdsAndChangesNotInNodesList) {
            hitNodesByPointer.forEach { key, value ->
                putHitNodes(key, value)
            }
        }
    }

    fun clearPointerHits() {
        hitPathTracker.clearPointerHits()
    }

    /**
     * Dispatches input to all of the hit nodes.
     *
     * @return true if the pointer event was dispatched to any nodes, false if it wasn't.
     */
    fun dispatch(internalPointerEvent: InternalPointerEvent, isInBounds: Boolean): Boolean {
        var dispatchedToAPointerInputModifierNode =
            hitPathTracker.dispatchMainEventPass(
                internalPointerEvent.pointerId, rootCoordinates, internalPointerEvent, isInBounds
            )
        // The final pass runs only after the main pass reached at least one node.
        if (!dispatchedToAPointerInputModifierNode) return false

        dispatchedToAPointerInputModifierNode =
                hitPathTracker.dispatchFinalEventPass(
                    internalPointerEvent.pointerId, rootCoordinates, internalPointerEvent, isInBounds
                )
        // The main pass is known true here; the result is the final pass or a reported dispatched
        // hit.
        dispatchedToAPointerInputModifierNode =
            hitPathTracker.isPointerHitDispatched(internalPointerEvent) ||
                    dispatchedToAPointerInputModifierNode
        return dispatchedToAPointerInputModifierNode
    }

    /**
     * Removes all node references
     */
    fun cancel() {
        // The tracker is cancelled before its pointer hits are cleared.
        hitPathTracker.cancel()
        clearPointerHits()
    }

    /**
     * Clears all previous hits
     */
    fun reset() {
        hitPathTracker.reset()
    }
}
