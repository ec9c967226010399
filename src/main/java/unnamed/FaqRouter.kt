/*
 * Opens the FAQ for a screen name; childId may be null.
 */
package unnamed

interface FaqRouter {
    fun openFaq(childId: String?, screenName: FaqScreenName)
}
