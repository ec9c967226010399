/*
 * stopped links two callbacks. confirmStop sets it, and onSheetHidden, which runs once the sheet
 * is gone, opens the follow-up dialog only when it is set.
 */
package unnamed

/**
 * Confirming stops the listening (the recorder reacts to the broadcast) and then asks the child
 * why (dialog 12); cancelling just closes the sheet.
 */
class ListeningStopViewModel(dependency: Dependency) :
    BasePresenter<ListeningStopView>(dependency), ListeningStopPresenter {

    private var stopped = false

    override fun confirmStop() {
        stopped = true
        view?.sendStoppedBroadcast()
        view?.close()
    }

    override fun cancelStop() {
        view?.close()
    }

    override fun onSheetHidden() {
        // A sheet closed by cancelling leaves stopped false, so nothing follows.
        if (stopped) {
            navigator?.showDialogById(12, ScreenArguments())
        }
    }
}
