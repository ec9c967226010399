/*
 * Only track must be implemented; the screen-opened event and the keyboard flag come with
 * defaults. NamedEventAnalytics passes every name unchanged to AnalyticsTracker.
 */
package unnamed

/**
 * Tracks an analytics event by its name (the SOS widget events go through it).
 */
interface Analytics {
    fun track(event: String)

    /** The SOS instructions popup was opened. */
    fun trackScreenOpened() = track("sos_instructions_opened")

    /** Whether the code screens keep the soft keyboard closed; it opens with them by default. */
    fun isKeyboardSuppressed(): Boolean = false
}

/** Event names go to the app's analytics tracker. */
class NamedEventAnalytics(private val tracker: AnalyticsTracker) : Analytics {
    override fun track(event: String) = tracker.trackEvent(event)
}
