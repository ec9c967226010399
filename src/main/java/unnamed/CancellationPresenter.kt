package unnamed

/**
 * Reports the reason the child gave for stopping the listening and closes the sheet. Leaving the
 * sheet without an answer reports an unknown reason.
 */
class CancellationPresenter(dependency: Dependency) :
    BasePresenter<CancellationView>(dependency), CancellationPresenterContract {

    override fun onSecretExit() = exitWith("secret")

    override fun onAccidentalExit() = exitWith("accidental")

    override fun onAgainstExit() = exitWith("against")

    override fun onNoReasonExit() = exitWith("other")

    override fun onUnknownExit() {
        analytics.trackEvent("listening_stop_reason", mapOf("reason" to "unknown"))
    }

    private fun exitWith(reason: String) {
        analytics.trackEvent("listening_stop_reason", mapOf("reason" to reason))
        view?.close()
    }
}
