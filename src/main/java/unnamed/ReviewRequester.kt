/*
 * Callers learn nothing about the dialog's outcome, only that it ended.
 */
package unnamed

import android.app.Activity

/** Shows the store's own review dialog; [flowEndedCallback] runs once when it is over. */
interface ReviewRequester {
    fun requestReview(activity: Activity, flowEndedCallback: () -> Unit)
}
