/*
 * Declares a suspending handler that turns an ErrorInfo into a T.
 */
package unnamed

interface ExceptionHandler<T> {
    suspend fun handleException(ex: ErrorInfo): T
}
