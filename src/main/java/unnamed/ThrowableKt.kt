/*
 * Attaches a cause to a throwable by delegating to initCause.
 */
package unnamed

fun Throwable.addCause(cause: Throwable) {
    initCause(cause)
}
