/*
 * Declares one method, isReady, to ask whether something is ready.
 */
package unnamed

internal interface ReadyCheck {
    fun isReady(): Boolean
}
