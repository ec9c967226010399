/*
 * Singleton lifecycle state with no fields, whose string form is Active.
 */
package unnamed

internal object ActiveState : LifecycleState {
    override fun toString() = "Active"
}
