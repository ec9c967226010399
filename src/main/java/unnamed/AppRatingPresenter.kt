/*
 * Presents the app-rating flow through a shared navigator: one path clears the screen stack and
 * launches the store review flow, one clears it and shows a comment sheet carrying the chosen
 * rating, and one shows a rate sheet only for unpaid builds in the experiment. Every navigator
 * call is skipped when navigatorHolder has no navigator.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import unnamed.StoreInfo as BuildConfigProvider
import org.nordatra.apprating.child.internal.presentation.comment.AppRatingCommentFragment
import org.nordatra.apprating.child.internal.presentation.rate.AppRatingRateFragment

internal class AppRatingPresenter(
    private val context: Context,
    private val experiment: AppRatingExperiment,
    private val navigatorHolder: NavigatorHolder,
    private val buildConfigProvider: BuildConfigProvider,
    private val requestReviewFlow: ReviewFlow,
) : AppRatingScreens,
    AppRatingPrompt {

    /**
     * Popping first means the review flow starts with no rating sheets still on the stack.
     */
    override fun requestStoreReview() {
        navigatorHolder.navigator?.popAll()
        navigatorHolder.navigator?.withActivity { activity ->
            requestReview(activity)
        }
    }

    private fun requestReview(activity: FragmentActivity) {
        requestReviewFlow.launch(activity)
    }

    override fun openCommentScreen(rating: Int) {
        navigatorHolder.navigator?.popAll()
        navigatorHolder.navigator?.showBottomSheet(
            fragment = AppRatingCommentFragment.factory.create(
                rating = rating
            ),
            tag = "AppRatingCommentFragment"
        )
    }

    /**
     * Unlike the other paths this does not pop the stack, so the rate sheet stacks on whatever is
     * showing.
     */
    override fun openRateScreen() {
        if (experiment.isRateEnabled() && !buildConfigProvider.isPaid()) {
            navigatorHolder.navigator?.showBottomSheet(
                fragment = AppRatingRateFragment.factory.create(),
                tag = "RateFragment"
            )
        }
    }
}
