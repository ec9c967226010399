/*
 * Also a Lifecycle, so it carries that interface's members too.
 */
package unnamed

/** The to-do popup: pages of steps with a hint on its button. */
interface StepPopupView : Lifecycle {
    fun setItems(items: List<StepItem>)
    fun setPage(page: Int)
    fun setTitle(text: String)
    fun close()
    fun openTask()
}
