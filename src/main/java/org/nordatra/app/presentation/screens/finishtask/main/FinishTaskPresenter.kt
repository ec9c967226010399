/*
 * Drives the finish-task screen: on attach it shows the task and logs analytics, and each user
 * action logs an event and then closes the view, opens a web task or acts on a pull refresh. Two
 * flags record which close path ran, either a claimed reward through completeTask or a stars
 * click, and onPullRefresh reads them to choose between calling the approval service, showing the
 * completed state or just clearing the stack. A web task comes back through onActivityResult with
 * requestCode and ends in the same completion as a direct reward click.
 */
package org.nordatra.app.presentation.screens.finishtask.main

import android.app.Activity
import android.content.Intent
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLEncoder
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.data.model.ExtMediaType
import org.nordatra.app.data.model.Task
import unnamed.BasePresenter
import unnamed.ContextHelper2
import unnamed.Dependency
import unnamed.FragmentTransitionConfig
import unnamed.Logger2
import unnamed.OnboardingPrefs
import unnamed.PreferencesStore
import unnamed.SharedElement
import unnamed.StateProvider
import unnamed.StringResources
import unnamed.TaskApprover
import unnamed.TaskArguments
import unnamed.TransitionBuilder

class FinishTaskPresenter(
    private val task: Task,
    private val model: TaskApprover,
    private val userProvider: StateProvider,
    private val toastManager: ContextHelper2,
    private val preferencesRepository: PreferencesStore,
    private val uidRepository: OnboardingPrefs,
    dependency: Dependency
) : BasePresenter<FinishTaskView>(dependency) {

    /**
     * onActivityResult acts only on results that carry this code and ignores all others.
     */
    val requestCode = 1533
    /**
     * Set by onStarsClicked; onPullRefresh checks it only when rewardClaimed is false, so a
     * claimed reward takes priority.
     */
    private var starsSelected = false
    /**
     * Set only by completeTask; while true, every pull refresh sends the approval request again.
     */
    private var rewardClaimed = false
    /**
     * Adds token and uid query parameters to the media URL, joining with '&' when the URL already
     * has a '?' and with '?' otherwise, so page?a=1 becomes page?a=1&token=...&uid=... and page
     * becomes page?token=...&uid=.... The token is URL-encoded as UTF-8 and is skipped when no
     * user is stored, while uid is always appended.
     */
    private fun appendAuthParams(mediaUrl: String): String {
        return buildString {
            append(mediaUrl)
            if (mediaUrl.contains('?', ignoreCase = true)) {
                append('&')
            } else {
                append('?')
            }

            val user = userProvider.get()
            if (user != null) {
                append("token")
                append('=')
                append(URLEncoder.encode(user.token(), "utf-8"))
            }
            append('&')
            append("uid")
            append('=')
            append(uidRepository.uid())
        }
    }

    /**
     * Shared end of both reward paths, a direct click and an OK web-task result: it marks the
     * reward as claimed so the next pull refresh approves the task, then closes the view with
     * false, which turns off background alpha.
     */
    private fun completeTask() {
        analytics().track(AnalyticsEvent.String("screen_task_done", task.id.toString()))
        rewardClaimed = true
        view()?.closeWithAnimation(false)
    }

    /**
     * Runs only after a successful approval: it pushes the next screen for this task with
     * rewardLayout as a shared element, using a 700 ms enter and a 400 ms return transition, then
     * hides the loading indicator that onPullRefresh turned on.
     */
    private fun animateRewardAndHide(rewardLayout: View) {
        val sharedElements = arrayListOf(
            SharedElement(rewardLayout, "rewardLayout", "rewardLayout")
        )
        screenNavigator()?.pushScreen(
            11,
            TaskArguments(task),
            FragmentTransitionConfig.Builder()
                .setAnimationSharedElements(sharedElements)
                .setSharedEnterTransition(TransitionBuilder().setDuration(700).setStartDelay(0))
                .setSharedReturnTransition(TransitionBuilder().setDuration(400).setStartDelay(0))
                .build()
        )
        view()?.showLoading(false)
    }

    override fun attachView(view: FinishTaskView) {
        super.attachView(view)
        view.showTask(task)
        analytics().track(AnalyticsEvent.String("screen_task", task.id.toString()))
    }

    fun onCloseClicked() {
        analytics().track(AnalyticsEvent.String("screen_task_close", task.id.toString()))
    }

    fun onRewardClicked(rewardLayout: View) {
        val media = task.media
        // Only web tasks leave this screen: the URL gets auth parameters and completion waits for
        // onActivityResult. Any other media type, or no media, completes at once.
        if (media?.type == ExtMediaType.WEB_TASK) {
            analytics().track(AnalyticsEvent.String("screen_task_go_web_task", task.id.toString()))
            view()?.openWebTask(appendAuthParams(media.url))
        } else {
            completeTask()
        }
    }

    fun onLateClicked() {
        analytics().track(AnalyticsEvent.String("screen_task_late", task.id.toString()))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            // A cancelled or failed web task leaves rewardClaimed false, so the user can try
            // again.
            if (resultCode == Activity.RESULT_OK) {
                completeTask()
            }
        }
    }

    /**
     * After a claimed reward it approves the task on the IO thread, then on the main thread either
     * animates to the next screen or logs the error, shows a toast and stops loading. After stars
     * it clears the stack and shows the completed state. Otherwise it logs a pull event and clears
     * the stack.
     */
    fun onPullRefresh(rewardLayout: View) {
        if (rewardClaimed) {
            // Without a stored user nothing is approved and loading is never shown.
            val user = userProvider.get() ?: return
            // The stored flag for this user is passed to approveTask as isGuest.
            val isGuest = preferencesRepository.isApproveTaskUser(user.id)

            addSubscription(
                model
                    .approveTask(task.id, isGuest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Loading goes on at subscription and is turned off either by
                        // animateRewardAndHide or by the error handler below.
                        view()?.showLoading(true)
                    }
                    .subscribe(
                        { animateRewardAndHide(rewardLayout) },
                        {
                            Logger2.e(it)
                            toastManager.showToast(
                                StringResources.errorMessage,
                            )
                            view()?.showLoading(false)
                        }
                    )
            )
        } else if (starsSelected) {
            screenNavigator()?.clearStack()
            view()?.showCompleted()
        } else {
            analytics().track(AnalyticsEvent.String("screen_task_pull", task.id.toString()))
            screenNavigator()?.clearStack()
        }
    }

    fun onStarsClicked() {
        analytics().track(AnalyticsEvent.String("screen_task_stars", task.id.toString()))
        // Stars close the view with the default background alpha, unlike completeTask.
        starsSelected = true
        view()?.closeWithAnimation()
    }
}
