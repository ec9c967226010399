/*
 * Lists the actions of the stop-listening sheet, bound to ListeningStopView through
 * AnalyticsAware.
 */
package unnamed

interface ListeningStopPresenter : AnalyticsAware<ListeningStopView> {
    fun confirmStop()
    fun cancelStop()
    fun onSheetHidden()
}
