package unnamed

/** Forwards errors to the sound analytics while reporting is enabled. */
class ErrorReporter(private val soundAnalytics: ListenLiveReporter) {
    /**
     * Reporting starts disabled. Volatile makes a toggle on one thread visible to logError on
     * others.
     */
    @Volatile
    private var enabled = false

    fun disable() {
        enabled = false
    }

    fun logError(error: String) {
        if (!enabled) return
        soundAnalytics.reportCantConnect(error)
    }
    fun enable() { enabled = true }


}
