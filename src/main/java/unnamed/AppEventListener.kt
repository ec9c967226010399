/*
 * Callback contract where only dispatchEvent must be implemented; the five lifecycle hooks default
 * to doing nothing.
 */
package unnamed

interface AppEventListener {
    fun dispatchEvent(event: DragEventHolder): Boolean

    fun onShown(event: DragEventHolder) {}
    fun onHidden(event: DragEventHolder) {}
    fun onTimeout(event: DragEventHolder) {}
    fun onDismissed(event: DragEventHolder) {}
    fun onCancelled(event: DragEventHolder) {}
}
