/*
 * Collects LayoutNodes in pending0 through enqueue or setRoot, which also set isEnqueued.
 * flushDetached then sorts them and processes them shallowest first. For each node flagged
 * isDetached, it resets the node and its whole subtree and clears isEnqueued on all of them. A
 * reusable array holds the snapshot so that pending0 can be cleared before processing starts.
 */
package unnamed

import kotlin.math.max

/**
 * A queue of nodes, order based on their depth.
 * Shallower nodes are processed before deeper ones.
 */
class LayoutNodeQueue {
    private val pending0 = NodeVector<LayoutNode>(16)
    private var cache: Array<LayoutNode?>? = null

    companion object {
        /**
         * Sorts deeper nodes first and breaks depth ties by hashCode.
         */
        private object DepthComparator : Comparator<LayoutNode> {
            override fun compare(a: LayoutNode, b: LayoutNode): Int {
                val h = b.depth.compareTo(a.depth)
                if (h != 0) return h
                return a.hashCode().compareTo(b.hashCode())
            }
        }
    }

    /**
     * Recursion depth equals the depth of the subtree below the node. The s > 0 guard keeps the
     * do-while from reading an empty child list.
     */
    private fun detachRecursive(layoutNode: LayoutNode) {
        layoutNode.reset()
        layoutNode.isEnqueued = false
        val children = layoutNode.children
        var s = children.size
        if (s > 0) {
            val content = children.content
            var i = 0
            do {
                detachRecursive(content[i])
            } while (++i < s)
        }
    }

    fun flushDetached() {
        pending0.sortWith(DepthComparator)
        val s = pending0.size
        // The cached array is reused if it holds at least s nodes; otherwise a new one of max(16,
        // s) is made.
        val b = cache?.takeIf { it.size >= s } ?: arrayOfNulls(max(16, pending0.size))
        // The cache stays null while the loop runs, so a nested flush allocates its own array
        // instead of overwriting this one.
        cache = null
        for (i in 0 until s) {
            b[i] = pending0.content[i]
        }
        pending0.clear()
        // Going backward over the descending sort visits the shallowest node first. For example,
        // depths 1, 3 and 2 sort to 3, 2, 1 and are visited as 1, 2, 3.
        for (i in s - 1 downTo 0) {
            val node = b[i]!!
            if (node.isDetached) {
                detachRecursive(node)
            }
        }
        cache = b
    }

    fun isEmpty() = pending0.isEmpty()

    fun enqueue(node: LayoutNode) {
        pending0.add(node)
        node.isEnqueued = true
    }

    fun setRoot(rootNode: LayoutNode) {
        pending0.clear()
        pending0.add(rootNode)
        rootNode.isEnqueued = true
    }

    fun remove(node: LayoutNode) {
        pending0.remove(node)
    }
}
