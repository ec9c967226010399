package org.nordatra.app.presentation.screens.taskandgoals

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.data.model.Task
import unnamed.BasePresenter
import unnamed.Dependency
import unnamed.Logger2
import unnamed.StateProvider
import unnamed.StringResources
import unnamed.TaskAndGoalsArgs
import unnamed.TaskAndGoalsView
import unnamed.TaskRepository
import unnamed.TasksAndGoals

/**
 * Loads the child's tasks and goals: open tasks grouped by date and duration, then the goals.
 * Points of accepted tasks are collected; points of done tasks that wait for the parent's approval
 * are shown apart (grey).
 */
class TaskAndGoalsPresenter(
    private val args: TaskAndGoalsArgs,
    private val taskRepository: TaskRepository,
    private val stateProvider: StateProvider,
    dependency: Dependency,
) : BasePresenter<TaskAndGoalsView>(dependency) {

    private var taskState: TasksAndGoals? = null
    private var pendingPoints = 0

    fun getTaskState(): TasksAndGoals? = taskState

    override fun onAttach(view: TaskAndGoalsView) {
        view.setupViews()
        view.setupListeners()
        loadTasks()
    }

    fun onRetry() {
        loadTasks()
    }

    fun showReward() {
        view?.openApproveTask(pendingPoints)
    }

    fun onTaskClicked(task: Task) {
        analytics.track(AnalyticsEvent.String("screen_all_tasks_task", task.id.toString()))
    }

    fun trackTaskListView(taskIds: List<Long>) {
        analytics.track(AnalyticsEvent.String("screen_all_tasks_visible", taskIds.joinToString(",")))
    }

    private fun loadTasks() {
        view?.showLoading()
        val d = taskRepository.getFilteredTasks(args.filters, stateProvider.get()?.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                taskState = result
                view?.hideLoading()
                showResult(result)
            }, {
                Logger2.e(it)
                view?.hideLoading()
                view?.showError(context.getString(StringResources.errorMessage))
            })
        addDisposable(d)
    }

    private fun showResult(result: TasksAndGoals) {
        val openTasks = result.tasks.filter { it.completed.isEmpty() }
        val goals = result.goals.map {
            TaskListItem.GoalItem(it.id, it.title, it.requiredPoints, it.completeDate)
        }
        val items = openTasks.groupTasks() + goals
        if (items.isNotEmpty()) {
            view?.hideEmptyView()
        }
        view?.showTasks(items)
        val points = result.tasks.filter { it.accepted }.sumOf { it.reward }
        pendingPoints = result.tasks.filter { it.completed.isNotEmpty() && !it.accepted }.sumOf { it.reward }
        view?.showTodoPoints(points, pendingPoints)
    }
}
