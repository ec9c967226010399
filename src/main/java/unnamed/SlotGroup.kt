/*
 * Keeps a tree of anchors and nested SlotGroup nodes. The add methods append to the deepest open
 * group, found by following the last unclosed child group. insertGroup places a new anchor right
 * after the child that holds a given predecessor. removeAnchor prunes recursively and reports when
 * a group has become empty.
 */
package unnamed

internal class SlotGroup {
    var size: Int = 0
        private set
    var children: ArrayList<Any>? = null
        private set
    private var isClosed: Boolean = false

    private fun addNode(group: Any) {
        val children = children ?: ArrayList<Any>()
        this.children = children
        children.add(group)
    }

    private fun containsAnchor(anchor: Anchor): Boolean {
        val children = children ?: return false
        for (i in children.indices) {
            val child = children[i]
            if (child == anchor || (child is SlotGroup && child.containsAnchor(anchor))) return true
        }
        return false
    }

    private fun findOpenParent(): SlotGroup {
        val children = children
        val lastOpenParent =
            if (children != null) children.reversed().firstOrNull { it is SlotGroup && !it.isClosed } as? SlotGroup else null
        return lastOpenParent?.findOpenParent() ?: this
    }

    /**
     * Example: when the predecessor's anchor is in the third child, the new anchor goes at index
     * 3. When the anchor is found nowhere, indexOfFirst gives -1 and the insert goes at index 0,
     * the same as for a negative predecessor or a null tryAnchor.
     */
    fun insertGroup(writer: SlotWriter, predecessor: Int, group: Int) {
        val children = children ?: ArrayList<Any>().also { this.children = it }
        val index = if (predecessor >= 0) {
            val tgt = writer.tryAnchor(predecessor)
            if (tgt != null) {
                children.indexOfFirst { it == tgt || (it is SlotGroup && it.containsAnchor(tgt)) } + 1
            } else 0
        } else 0
        children.add(index, writer.anchor(group))
    }

    fun removeAnchor(anchor: Anchor): Boolean {
        val children = children
        if (children != null) {
            // Walking backwards lets removeAt drop an entry without shifting the indices still to
            // be visited.
            for (i in children.indices.reversed()) {
                val child = children[i]
                when (child) {
                    is Anchor -> if (child == anchor) children.removeAt(i)
                    is SlotGroup -> if (!child.removeAnchor(anchor)) children.removeAt(i)
                    else -> {}
                }
            }
            // The list is reset to null when it empties, and false tells the parent to drop this
            // group; a group that started with null children returns true and is kept.
            if (children.isEmpty()) {
                this.children = null
                return false
            }
        }
        return true
    }

    fun addFromTable(table: SlotTable, group: Int) {
        findOpenParent().addNode(table.anchor(group))
    }

    fun addFromWriter(writer: SlotWriter, group: Int) {
        findOpenParent().addNode(writer.anchor(group))
    }
}
