/*
 * Describes a HashSet as a list-like collection named kotlin.collections.HashSet.
 */
package unnamed

internal class HashSetSerializer2(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
