/*
 * Predicate matching layout nodes whose node chain has NodeKind(8); getParent and child collection
 * use this as the test for a semantics node.
 */
package unnamed

val SemanticsModifierFinder: (LayoutNode) -> Boolean = { layoutNode ->
    layoutNode.nodes.has(NodeKind(8))
}
