/*
 * Takes no arguments and returns nothing, so implementations supply all the state they need.
 */
package unnamed

/** What RootNavigator answers: going back to home with an empty back stack. */
interface ResponseHandler {
    fun clearBackStack()
}
