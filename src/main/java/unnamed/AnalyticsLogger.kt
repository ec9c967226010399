/*
 * Wraps an AnalyticsTracker so callers log a named action, optionally with a comment and rating
 * map, passing true for both trailing flags on every tracker call.
 */
package unnamed

class AnalyticsLogger(private val analyticsTracker: AnalyticsTracker) {

    private fun track(action: String, data: Map<String, Any>) {
        analyticsTracker.logEvent(action, data, true, true)
    }

    fun trackComment(action: String, comment: String, rating: Int) {
        track(action, mapOf("comment" to comment, "rating" to rating))
    }

    fun trackEvent(action: String) {
        analyticsTracker.logSimpleEvent(action, true, true)
    }

    fun trackRating(action: String, rating: Int) {
        track(action, mapOf("rating" to rating))
    }

    private companion object
}
