package unnamed

/**
 * An anonymous object, so this key is a single distinct instance.
 */
private val nodeTypeToken = object : ServiceKey<NodeCompositionImpl>() {}

/**
 * A unique sentinel object.
 */
val placeholder = Any()

fun newApplierNode(applier: NodeApplier<*>, parent: ParentContext): NodeComposition =
    NodeCompositionImpl(parent, applier)

/**
 * Same implementation as newApplierNode, returned under the reusable type.
 */
fun newMutableApplierNode(applier: NodeApplier<*>, parent: ParentContext): ReusableNodeComposition =
    NodeCompositionImpl(parent, applier)

/**
 * Swaps the values stored at [index1] and [index2].
 */
fun swapNodes(slots: IntSlots, index1: Int, index2: Int) =
    slots.swapSlots(index1, index2)

/**
 * Swaps the list items at [index1] and [index2].
 */
fun swapListItems(list: MutableList<Any?>, index1: Int, index2: Int) =
    list.swapElements(index1, index2)

/**
 * value1 is read before set overwrites index1. Equal indices leave the slots unchanged.
 */
private fun IntSlots.swapSlots(index1: Int, index2: Int) {
    val value1 = nodeAt(index1)
    set(index1, nodeAt(index2))
    set(index2, value1)
}

private fun <T> MutableList<T>.swapElements(index1: Int, index2: Int) {
    val value1 = get(index1)
    val value2 = get(index2)
    set(index1, value2)
    set(index2, value1)
}
