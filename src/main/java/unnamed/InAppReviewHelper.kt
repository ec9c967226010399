/*
 * Runs the Play in-app review flow for an activity. It first requests a ReviewInfo, then launches
 * the flow with it, and calls the caller's callback once either step ends. If the request fails,
 * the launch is skipped and the callback runs right away. The launch outcome is never inspected,
 * so the callback only signals that the flow is over, not that a review was left.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Хелпер для показа нативного окна оценки приложения
 */
class InAppReviewHelper : ReviewRequester {

    override fun requestReview(
        activity: Activity,
        flowEndedCallback: () -> Unit
    ) {
        val r = ReviewManagerFactory.create(activity)
        r.requestReviewFlow().addOnCompleteListener { task ->
            handleRequestResult(r, activity, flowEndedCallback, task)
        }
    }

    private fun handleRequestResult(
        r: ReviewManager,
        activity: Activity,
        callback: () -> Unit,
        task: Task<*>,
    ) {
        // The result is read only after a success check, because Task.getResult throws on a failed
        // task.
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result as ReviewInfo
            val flow = r.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { flowTask ->
                invokeCallback(callback, flowTask)
            }
        } else {
            invokeCallback(callback, task)
        }
    }

    private fun invokeCallback(callback: () -> Unit, it: Task<*>) {
        callback()
    }
}
