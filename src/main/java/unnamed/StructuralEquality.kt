/*
 * Snapshot mutation policy that treats two values as equal by `==`, so writing an equal value
 * counts as no change.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

private object StructuralEquality : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
    override fun toString(): String = "StructuralEqualityPolicy"
}
