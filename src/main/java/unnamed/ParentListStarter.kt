/*
 * Other screens call this to show the parent list.
 */
package unnamed

/** Opens the child's parent list over the current screen. */
interface ParentListStarter {
    fun start()
}
