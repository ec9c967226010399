/*
 * Presenter for the done screen. On attach it saves a setting marking setup as finished and
 * reports the screen as opened. Both the done action and detach clear and exit the first-session
 * flow, and detach also reports the screen as closed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DonePresenter(
    dependency: Dependency,
    private val firstSessionNavigator: FamilyFlowPresenter,
    private val authenticationInteractor: AuthenticationInteractor,
    private val analyticsFacade: AnalyticsFacade
) : BasePresenter<DoneView>(dependency), DoneActions {



    override fun attach(view: DoneView) {
        super.attach(view)
        // This coroutine is not awaited, so attach returns before the setting is stored.
        CoroutineScope(Dispatchers.Main).launch {
            authenticationInteractor.setSetting("child_is_finished_pingo_setup", "1")
        }
        analyticsFacade.trackScreenOpened()
    }

    /** The done button leaves the first session for home, as leaving the screen does. */
    override fun onDone() {
        firstSessionNavigator.clearAndExit()
    }

    override fun detach() {
        analyticsFacade.trackScreenClosed()
        firstSessionNavigator.clearAndExit()
    }
}
