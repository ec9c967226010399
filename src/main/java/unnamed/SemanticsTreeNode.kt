/*
 * Wraps a layout node that carries semantics and derives its place in the semantics tree on
 * demand: children, parent, merged configuration and geometry. Children are found by walking
 * layout descendants down to the nearest nodes with NodeKind(8), and the parent by searching
 * ancestors with the finder predicates; only fake children store a parent link. With
 * mergingEnabled and a config that merges descendants, a node acts as a merge root: its children
 * become its merged descendants and mergedConfig folds in the configs of non-merging descendants.
 * Fake children expose a merging node's role or content description as separate leaves.
 */
package unnamed

class SemanticsTreeNode(
    private val outerSemanticsNode: androidx.compose.ui.d.c,
    private val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
    val unmergedConfig: SemanticsConfiguration,
) {

    val layoutNodeId: Int = layoutNode.semanticsId

    val nodeOwner: LayoutInfo get() = layoutNode

    /**
     * Set only by createFakeChild; fake nodes report no children and borrow their parent's
     * coordinator.
     */
    var isFake = false
        private set

    /**
     * Set only for fake children; other nodes compute their parent in getParent each time.
     */
    private var parent: SemanticsTreeNode? = null

    // -- Configuration & Merging --

    private fun mergeChildConfigs(mergedConfig: SemanticsConfiguration) {
        // A node that clears semantics contributes none of its descendants to the merge.
        if (!unmergedConfig.isClearingSemantics) {

            val children = collectChildren()
            for (i in children.indices) {
                val child = children[i]
                // Merging children form their own merged node, so they and their subtrees are
                // skipped; non-merging children are folded in depth-first, each before its own
                // descendants.
                if (!child.isMerging()) {
                    mergedConfig.mergeChild(child.unmergedConfig)
                    child.mergeChildConfigs(mergedConfig)
                }
            }
        }
    }

    /**
     * Example: children [A, B], a role and content descriptions ["Play", "x"] give [fake "Play",
     * A, B, fake role]; nothing is added when there are no real children or the config does not
     * merge descendants.
     */
    private fun addFakeChildren(unmergedChildren: MutableList<SemanticsTreeNode>) {
        // A merging node with a role gets a fake last child that carries the role.
        val role = this.role
        if (role != null && unmergedConfig.isMergingSemanticsOfDescendants && unmergedChildren.isNotEmpty()) {
            unmergedChildren.add(
                createFakeChild(role = role) { receiver ->
                    receiver.role = role
                }
            )
        }
        // The first content description of a merging node becomes a fake first child.
        if (unmergedConfig.contains(TestTagsAsResourceId.ContentDescription) &&
            unmergedChildren.isNotEmpty() &&
            unmergedConfig.isMergingSemanticsOfDescendants
        ) {
            // Only the first description is used; a present but empty list adds no fake child.
            val contentDescription =
                unmergedConfig.getOrNull(TestTagsAsResourceId.ContentDescription)?.firstOrNull()
            if (contentDescription != null) {
                unmergedChildren.add(
                    0,
                    createFakeChild(role = null) { receiver ->
                        receiver.contentDescription = contentDescription
                    }
                )
            }
        }
    }

    private fun createFakeChild(
        role: Role?,
        properties: (SemanticsPropertyReceiver) -> Unit,
    ): SemanticsTreeNode {

        // Fake configs neither merge nor clear, so fakes are plain leaves in merged and unmerged
        // walks alike.
        val fakeConfig = SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = false
            isClearingSemantics = false
            properties(this)
        }

        // The fake's layout node id comes from the role helper or the content-description helper,
        // depending on which kind of fake this is.
        return SemanticsTreeNode(
            outerSemanticsNode = object : androidx.compose.ui.d.c(), SemanticsModifierNode {
                override fun SemanticsPropertyReceiver.applySemantics() { properties(this) }
            },
            mergingEnabled = false,
            layoutNode = LayoutNode(true,
                if (role != null) roleFakeNodeId() else contentDescriptionFakeNodeId()),
            unmergedConfig = fakeConfig
        ).also {
            it.isFake = true
            // Linking the parent lets getParent and getModifierNode on the fake resolve to this
            // node.
            it.parent = this
        }
    }

    // -- Collection --

    private fun collectUnmergedNodes(
        node: LayoutNode,
        list: MutableList<SemanticsTreeNode>,
        includeDeactivatedNodes: Boolean,
    ) {
        val children = node.children
        for (i in 0 until children.size) {
            val child = children.content[i]
            // Unattached children are always skipped; deactivated ones are skipped unless
            // includeDeactivatedNodes is set.
            if (child.isAttached && (includeDeactivatedNodes || !child.isDeactivated)) {
                // A child with NodeKind(8) becomes a node and its subtree is not walked; otherwise
                // the walk continues through it, so layout nodes without semantics are passed
                // over.
                if (child.nodes.has(NodeKind(8))) {
                    list.add(createSemanticsNode(child, mergingEnabled))
                } else {
                    collectUnmergedNodes(child, list, includeDeactivatedNodes)
                }
            }
        }
    }

    private fun collectMergedDescendants(
        list: MutableList<SemanticsTreeNode> = mutableListOf(),
    ): MutableList<SemanticsTreeNode> {
        val children = collectChildren()
        for (i in children.indices) {
            val child = children[i]
            // Merging children are added without descending; clearing children are dropped with
            // their subtrees; other children are passed through to their descendants.
            if (child.isMerging()) {
                list.add(child)
            } else if (!child.unmergedConfig.isClearingSemantics) {
                child.collectMergedDescendants(list)
            }
        }
        return list
    }

    // -- Merged Queries --

    private fun isMerging(): Boolean {
        // Both the constructor flag and the config must allow merging; asMergingNode is how a node
        // gets mergingEnabled set to true.
        return mergingEnabled && unmergedConfig.isMergingSemanticsOfDescendants
    }

    /**
     * True only for a real node with no children, fakes included, and no ancestor that merges
     * descendants.
     */
    fun isUnmergedLeaf(): Boolean {
        return !isFake && getChildrenIncludingFake().isEmpty() &&
                layoutNode.findClosestParentNode(MergingSemanticsFinder) == null
    }

    // -- Public Tree Navigation --

    fun collectChildren(
        includeFakeNodes: Boolean = false,
        includeDeactivatedNodes: Boolean = false,
    ): List<SemanticsTreeNode> {
        if (isFake) return emptyList()
        return buildList {
            collectUnmergedNodes(layoutNode, this, includeDeactivatedNodes)
            if (includeFakeNodes) {
                addFakeChildren(this)
            }
        }
    }

    /**
     * Returns a new [SemanticsTreeNode] with the merge confguration.
     */
    fun asMergingNode(): SemanticsTreeNode = SemanticsTreeNode(
        outerSemanticsNode = outerSemanticsNode,
        mergingEnabled = true,
        layoutNode = layoutNode,
        unmergedConfig = unmergedConfig,
    )

    /**
     * A fake node has no coordinator of its own and uses its creator's; otherwise an outer merging
     * semantics node wins over this node's own outer semantics node.
     */
    fun getModifierNode(): NodeCoordinator? {
        if (isFake) {
            return getParent()?.getModifierNode()
        }

        val outerMergingSemantics = layoutNode.outerMergingSemantics
        val outerSemantics = outerMergingSemantics ?: outerSemanticsNode
        return ModifierNodeHelper.requireCoordinator(
            outerSemantics,
            NodeKind(8)
        )
    }

    /**
     * Bounds are taken relative to the parent's coordinator; a missing parent or a detached
     * coordinator gives VisibilityThreshold.Zero.
     */
    fun getBoundsInWindow(): VisibilityThreshold {
        val parentNode = getParent() ?: return VisibilityThreshold.Zero
        val selfCoordinates = getModifierNode()?.takeIf { it.isAttached }?.coordinates
            ?: return VisibilityThreshold.Zero

        return ModifierNodeHelper.requireCoordinator(
            parentNode.outerSemanticsNode,
            NodeKind(8)
        ).localBoundingBoxOf(selfCoordinates)
    }

    /**
     * Zero when there is no attached coordinator or the coordinator returns null bounds.
     */
    fun getLocalBounds(): VisibilityThreshold {
        val selfCoordinates = getModifierNode()?.takeIf { it.isAttached }
            ?: return VisibilityThreshold.Zero

        return selfCoordinates.localBounds() ?: VisibilityThreshold.Zero
    }

    /**
     * Same fallbacks as getLocalBounds.
     */
    fun getTransformedBounds(): VisibilityThreshold {
        val selfCoordinates = getModifierNode()?.takeIf { it.isAttached }
            ?: return VisibilityThreshold.Zero

        return selfCoordinates.transformedBounds() ?: VisibilityThreshold.Zero
    }

    fun getUnmergedChildren(): List<SemanticsTreeNode> {
        return getChildrenWithOptions()
    }

    /**
     * By default merging nodes return nothing for a clearing config while non-merging ones still
     * list children. A merging node returns its merged descendants and ignores the fake and
     * deactivated flags.
     */
    fun getChildrenWithOptions(
        includeReplacedSemantics: Boolean = !mergingEnabled,
        includeFakeNodes: Boolean = false,
        includeDeactivatedNodes: Boolean = false,
    ): List<SemanticsTreeNode> {
        return if (!includeReplacedSemantics && unmergedConfig.isClearingSemantics) {
            emptyList()
        } else if (isMerging()) {
            collectMergedDescendants()
        } else {
            collectChildren(includeFakeNodes, includeDeactivatedNodes)
        }
    }

    val mergedConfig: SemanticsConfiguration
        get() = if (isMerging()) {
            // Copied so merging never mutates unmergedConfig; the merge is recomputed on every
            // access.
            val mergedConfig = unmergedConfig.copy()
            mergeChildConfigs(mergedConfig)
            mergedConfig
        } else {
            unmergedConfig
        }

    fun isPlaced(): Boolean = getModifierNode()?.isPlaced == true

    /**
     * Merging nodes look first for an ancestor that merges descendants, then for any semantics
     * ancestor; e.g. inside a merging button the button is the parent even when a nearer semantics
     * node lies between.
     */
    fun getParent(): SemanticsTreeNode? {
        if (parent != null) return parent
        val parentLayoutNode = if (mergingEnabled) {
            layoutNode.findClosestParentNode(MergingSemanticsRootFinder)
                ?: layoutNode.findClosestParentNode(SemanticsModifierFinder)
        } else {
            layoutNode.findClosestParentNode(SemanticsModifierFinder)
        }
        return parentLayoutNode?.let { createSemanticsNode(it, mergingEnabled) }
    }

    fun getSize(): IntSize {
        return getModifierNode()?.size ?: IntSize.Zero
    }

    /**
     * Unlike getModifierNode, the outer merging semantics node is used only when this config
     * merges descendants; the minimum touch target setting is passed on to the bounds computation.
     */
    fun getBoundsInRoot(): VisibilityThreshold {
        val outerMergingSemantics = if (unmergedConfig.isMergingSemanticsOfDescendants) {
            layoutNode.outerMergingSemantics
        } else {
            null
        }
        val outerSemantics = outerMergingSemantics ?: outerSemanticsNode
        return touchBoundsInRoot(outerSemantics.node, unmergedConfig.usesMinimumTouchTarget())
    }

    /**
     * Offset.Zero when the coordinator is missing or detached.
     */
    fun getPositionInRoot(): Offset {
        return getModifierNode()?.takeIf { it.isAttached }
            ?.let { it.positionInRoot() } ?: Offset.Zero
    }

    /**
     * Used by isUnmergedLeaf: a clearing config yields no children, and non-merging nodes include
     * fake children.
     */
    fun getChildrenIncludingFake(): List<SemanticsTreeNode> {
        return getChildrenWithOptions(includeReplacedSemantics = false, includeFakeNodes = true)
    }

}
