/*
 * Wraps a caller-supplied function as a cancel handler that passes the cancellation cause, which
 * may be null, straight to it.
 */
package unnamed

interface CancelHandler : IncompleteState {
    fun handleCancel(cause: Throwable?)

    class UserSupplied(private val handler: Function1<Throwable?, Unit>) : CancelHandler {
        override fun handleCancel(cause: Throwable?) {
            handler.invoke(cause)
        }

        override fun toString(): String =
            "CancelHandler.UserSupplied[${Strings2.classSimpleName(handler)}@${Strings2.hexAddress(this)}]"
    }
}
