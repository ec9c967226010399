/*
 * Public predicate with the same test as MergingSemanticsFinder; getParent uses it to find merge
 * roots.
 */
package unnamed

val MergingSemanticsRootFinder: (LayoutNode) -> Boolean = { layoutNode ->
    layoutNode.collapsedSemantics?.isMergingSemanticsOfDescendants == true
}
