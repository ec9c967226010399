/*
 * Delegates to the requester and passes an empty callback, so the end of the flow is ignored.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/** Starts the store review over the given activity. */
class ReviewFlow(private val reviewRequester: ReviewRequester) {
    fun launch(activity: FragmentActivity) {
        reviewRequester.requestReview(activity) {}
    }
}
