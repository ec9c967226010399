/*
 * Callers of exit depend only on this interface; which screen follows is up to the implementation.
 */
package unnamed

/** Leaves the first-session flow for the rest of the app. */
interface ExternalNavigator {
    fun exit()
}
