package unnamed

import org.nordatra.soundaround.child.stopByChild.ListeningStopFragment

class StopNavigator(private val navigatorHolder: ObservableState, private val analyticsFacade: AnalyticsFacade) {
    /**
     * Opens a screen with [args] and shows a dialog, unless [ListeningStopFragment] is already the current screen
     * @param args arguments for the opened screen
     */
    fun navigateToStop(args: ScreenArguments) {
        // Analytics are recorded on every call, even when no navigator exists or the stop screen
        // is already shown.
        analyticsFacade.trackStopOpened()
        // With no navigator held, nothing is opened.
        navigatorHolder.value?.let { navigator ->
            if (navigator.getCurrentScreen() !is ListeningStopFragment) {
                navigator.openScreen(4, args)
                navigator.showDialogById(11, ScreenArguments())
            }
        }
    }
}
