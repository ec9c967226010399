/*
 * Pairs the done screen's view with its presenter's actions, which AnalyticsAware types against
 * that view.
 */
package unnamed

/** The screen at the end of the first session. */
interface DoneView : Lifecycle

interface DoneActions : AnalyticsAware<DoneView> {
    /** The done button. */
    fun onDone()
}

/** The fragment's presenter type is the presenter's actions. */
typealias DoneViewPresenter = DoneActions
