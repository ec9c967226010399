/*
 * Presenter of the hello screen, reacting to its single button.
 */
package unnamed

interface HelloPresenter : AnalyticsAware<HelloView> {
    fun onLetsGoClick()
}
