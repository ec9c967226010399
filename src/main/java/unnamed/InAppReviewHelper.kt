package unnamed

import android.app.Activity

/**
 * Хелпер для показа нативного окна оценки приложения
 */
class InAppReviewHelper : ReviewRequester {

    /**
     * flowEndedCallback is always invoked once, whether the request fails or the review flow
     * completes. The outcome is not passed to it.
     */
    override fun requestReview(
        activity: Activity,
        flowEndedCallback: ResultProvider<Unit>
    ) {
        val r = ReviewManagerFactory.create(activity)
        r.requestReviewFlow().addOnCompleteListener { task ->
            handleRequestResult(r, activity, flowEndedCallback, task)
        }
    }

    private fun handleRequestResult(
        r: ReviewManager,
        activity: Activity,
        callback: ResultProvider<Unit>,
        task: Task<*>,
    ) {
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

    private fun invokeCallback(callback: ResultProvider<Unit>, it: Task<*>) {
        callback.provide()
    }
}
