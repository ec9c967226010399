/*
 * Sends at most one can't-send-sound report to the injected reporter between resets, gated by
 * volatile flags. Errors count only after markStarted. Calling suppress silences the rest of the
 * cycle, and markFinished is passed along as fromFile. Calling reset clears all four flags for the
 * next cycle.
 */
package unnamed

class ErrorReporter2(
    private val soundAnalytics: ListenLiveReporter,
) {

    @Volatile
    private var started: Boolean = false

    @Volatile
    private var finished: Boolean = false

    @Volatile
    private var suppressed: Boolean = false

    @Volatile
    private var reported: Boolean = false

    fun markStarted() {
        started = true
    }

    fun suppress() {
        suppressed = true
    }

    fun reportError(
        error: String,
        description: String?,
        mode: AudioConfig?,
        throwable: Throwable?,
    ) {
        // An error before markStarted is dropped without setting reported, so a later error in the
        // same cycle can still be sent.
        if (!started) return
        if (!reported && !suppressed) {
            soundAnalytics.reportCantSendSound(
                id = error,
                title = description,
                fromFile = finished,
                config = mode,
                throwable = throwable
            )
            reported = true
        }
    }

    fun markFinished() {
        finished = true
    }

    fun reset() {
        reported = false
        suppressed = false
        started = false
        finished = false
    }
}
