/*
 * A shared no-op handle: disposal does nothing, cancellation is refused, and it has no parent job.
 */
package unnamed

object NonDisposableHandle : DisposableHandle, ChildHandle2 {
    /** Does not do anything. */
    override fun dispose() {}
    override fun tryCancel(cause: Throwable): Boolean = false
    override fun getParent(): Job? = null
    override fun toString(): String = "NonDisposableHandle"
}
