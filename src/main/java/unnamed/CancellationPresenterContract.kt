package unnamed

interface CancellationPresenterContract : AnalyticsAware<CancellationView> {
    fun onSecretExit()
    fun onAccidentalExit()
    fun onAgainstExit()
    fun onNoReasonExit()
    fun onUnknownExit()
}
