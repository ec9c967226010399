/*
 * Tests the task-and-goals presenter with a hand-written Session2 that returns three fixed tasks,
 * a fixed session, an analytics sink that drops every event and a view that records what it is
 * given. setUp replaces the Rx io and main-thread schedulers with trampoline, so the repository's
 * Single runs and delivers on the calling thread inside attach, and the assertions can follow it
 * directly. tearDown resets both plugins so later tests get the real schedulers. The test checks
 * which tasks are listed, how the points split between accepted and pending, and which pending
 * total showReward passes on.
 */
package org.nordatra.app.presentation.screens.taskandgoals

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.data.sources.remote.model.NotifyParentRequest
import org.nordatra.app.data.sources.remote.model.SendTaskCompleteRequest
import org.nordatra.app.data.sources.remote.model.SendTaskResultPhotoRequest
import org.nordatra.app.data.sources.remote.model.TaskAndGoalResponse
import org.nordatra.base.network.BaseBooleanResponse
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsTracker
import unnamed.Dependency
import unnamed.ObservableState
import unnamed.Session2
import unnamed.StateProvider
import unnamed.TaskAndGoalsArgs
import unnamed.TaskAndGoalsView
import unnamed.TaskRepository
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class TaskAndGoalsPresenterTest {

    @Before
    fun setUp() {
        // Trampoline runs each task at once on the calling thread, so nothing is left queued when
        // attach returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theListShowsOpenTasksAndCountsAcceptedAndPendingPoints() {
        // Records the child id the presenter passes on, so the test can check that it comes from
        // the session.
        var askedChild: String? = null
        val api = object : Session2 {
            // Only fetchFilteredTasks should be called; the others throw, so any call to them
            // fails the test.
            override fun fetchChildTasks(childId: String): Single<TaskAndGoalResponse> = error("not used")
            override fun fetchFilteredTasks(filters: List<String>, childId: String?): Single<TaskAndGoalResponse> {
                askedChild = childId
                // The raw response nests tasks and goals under "result": one open task, one
                // completed but not accepted, one completed and accepted.
                return Single.just(
                    TaskAndGoalResponse(
                        mapOf(
                            "result" to mapOf(
                                "tasks" to listOf(
                                    task(1, "Clean the room", reward = 3, completed = null, accepted = false),
                                    task(2, "Read a book", reward = 2, completed = "2026-12-14 10:00:00", accepted = false),
                                    task(3, "Walk the dog", reward = 5, completed = "2026-12-13 10:00:00", accepted = true),
                                ),
                                "goals" to emptyList<Any>(),
                            )
                        )
                    )
                )
            }
            override fun notifyParent(request: NotifyParentRequest): Single<BaseBooleanResponse> = error("not used")
            override fun completeTask(request: SendTaskCompleteRequest): Single<BaseBooleanResponse> = error("not used")
            override fun sendTaskResultPhoto(request: SendTaskResultPhotoRequest): Single<BaseBooleanResponse> = error("not used")
        }
        val session = UserSession(id = "child-1", token = "token")
        val state = object : StateProvider {
            override fun get(): UserSession = session
            // The flow emits the same session once and then completes.
            override val stateFlow: Flow<UserSession> = flowOf(session)
        }
        val view = RecordingView()
        // Built with default arguments and a real TaskRepository over the fake api, so mapping the
        // raw maps to items is part of the test.
        val presenter = TaskAndGoalsPresenter(
            TaskAndGoalsArgs(),
            TaskRepository(api),
            state,
            Dependency(ApplicationProvider.getApplicationContext<Context>(), NoAnalytics, ObservableState()),
        )

        // With trampoline schedulers the fetch, the mapping and the view calls all finish before
        // attach returns.
        presenter.attach(view)

        assertEquals("child-1", askedChild)
        // Only task 1 has a null completed value, so it is the only task row; filterIsInstance
        // ignores any row that is not a task.
        assertEquals(listOf("Clean the room"), view.shown.filterIsInstance<TaskListItem.TaskItem>().map { it.title })
        // The pair is accepted then pending: task 3 (reward 5, accepted) gives 5 and task 2
        // (reward 2, completed, not accepted) gives 2; open task 1 counts in neither.
        assertEquals(5 to 2, view.points)
        presenter.showReward()
        // showReward hands the pending total of 2 to openApproveTask.
        assertEquals(2, view.approvePoints)
    }

    /**
     * One raw task entry: canBeChangedByChild, icon and color are fixed, so only id, title,
     * reward, completed and accepted vary between tasks.
     */
    private fun task(id: Long, title: String, reward: Int, completed: String?, accepted: Boolean) = mapOf(
        "id" to id,
        "canBeChangedByChild" to false,
        "reward" to reward,
        "shortTitle" to title,
        "icon" to "",
        "color" to "#FF0000",
        "completed" to completed,
        "accepted" to accepted,
    )

    /**
     * Every tracking call is a no-op, so the presenter's analytics have no effect.
     */
    private object NoAnalytics : AnalyticsTracker {
        override fun track(event: AnalyticsEvent) {}
        override fun send(event: AnalyticsEvent) {}
        override fun trackEvent(eventName: String, params: Map<String, Any>, isInternalEvent: Boolean, isHighPriority: Boolean) {}
        override fun logEvent(eventName: String, params: Map<String, Any>, sendToMp: Boolean, sendToApp: Boolean) {}
        override fun logSimpleEvent(action: String, sendToMp: Boolean, sendToApp: Boolean) {}
        override fun trackEventWithValue(eventName: String, value: String) {}
    }

    /**
     * Each field keeps only the last value passed to its method and stays at its initial value
     * until that method is called.
     */
    private class RecordingView : TaskAndGoalsView {
        var shown: List<TaskListItem> = emptyList()
        var points: Pair<Int, Int>? = null
        var approvePoints: Int? = null
        override fun setupViews() {}
        override fun setupListeners() {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showTasks(tasks: List<TaskListItem>) { shown = tasks }
        override fun hideEmptyView() {}
        override fun showTodoPoints(todoPoints: Int, todoPointsGray: Int) { points = todoPoints to todoPointsGray }
        override fun openApproveTask(todoPointsGray: Int) { approvePoints = todoPointsGray }
        /**
         * A reported error throws with its message, failing the test instead of going by unseen.
         */
        override fun showError(errorMessage: String) { error(errorMessage) }
    }
}
