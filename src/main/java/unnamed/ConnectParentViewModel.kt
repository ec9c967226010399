/*
 * Declares a screen's view and presenter contracts, and a presenter that sends two analytics
 * events and routes when the user continues.
 */
package unnamed

/** The "parent connected" screen. */
interface ConnectParentView : Lifecycle

interface ConnectParentPresenter : AnalyticsAware<ConnectParentView> {
    fun onContinue()
}

/** Reports the first success and, on continue, ends the family flow's success step. */
class ConnectParentViewModel(
    dependency: Dependency,
    private val router: ChildFamilyRouter,
    private val analyticsTracker: ParentAnalyticsTracker,
) : BasePresenter<ConnectParentView>(dependency), ConnectParentPresenter {

    override fun onAttach(view: ConnectParentView) {
        // Runs on every onAttach call, so attaching again reports the event again.
        analyticsTracker.trackFirstSuccess()
    }

    override fun onContinue() {
        analyticsTracker.trackFirstSuccessClicked()
        // The click is tracked before the router call, so it is recorded even if routing leaves
        // the screen.
        router.cancelSuccessConnectParent()
    }
}
