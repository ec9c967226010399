package org.nordatra.app.presentation.screens.home

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.nordatra.app.data.model.ExtMediaType
import org.nordatra.app.data.model.Task
import org.nordatra.app.data.sources.local.dao.FastMessageDao
import org.nordatra.child.sos.presentation.SosFragment
import unnamed.BasePresenter
import unnamed.Dependency
import unnamed.HomeArguments
import unnamed.Logger2
import unnamed.ScreenArguments
import unnamed.StateProvider
import unnamed.StringResources
import unnamed.TaskAndGoalsArgs
import unnamed.TaskArguments
import unnamed.TaskGoalsArguments
import unnamed.TaskOrGoalItem
import unnamed.TaskRepository

/**
 * The child's home: the points of accepted tasks (and, grey, of done tasks that wait for the
 * parent), the open tasks and the goals from the backend, the first goal's progress and the
 * stored fast messages. A task given in the arguments opens once the tasks are loaded; the SOS
 * screen opens over home once when the arguments ask for it (the SOS widget's click).
 */
class HomePresenter(
    private val args: HomeArguments?,
    private val taskRepository: TaskRepository,
    private val stateProvider: StateProvider,
    private val fastMessageDao: FastMessageDao,
    dependency: Dependency,
) : BasePresenter<HomeView>(dependency), AllTasksView {

    init {
        if (args?.isStartSos == true) navigator?.showScreen(SosFragment.create())
    }

    override fun onAttach(view: HomeView) {
        loadTasks()
        addDisposable(fastMessageDao.getAllMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages -> if (messages.isNotEmpty()) this.view?.showFastMessages(messages) }, Logger2::e))
    }

    fun onRetry() = loadTasks()

    override fun allTasksClicked(openGoal: Boolean) {
        navigator?.openScreen(9, TaskGoalsArguments(TaskAndGoalsArgs()))
    }

    fun onTaskClicked(task: Task) {
        navigator?.openScreen(if (task.media?.type == ExtMediaType.WEB) 64 else 10, TaskArguments(task))
    }

    fun onChatClicked() {
        navigator?.openScreen(6, ScreenArguments())
    }

    private fun loadTasks() {
        view?.showLoading()
        addDisposable(taskRepository.getFilteredTasks(TaskAndGoalsArgs().filters, stateProvider.get()?.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val view = view ?: return@subscribe
                view.hideLoading()
                val points = result.tasks.filter { it.accepted }.sumOf { it.reward }
                val waiting = result.tasks.filter { it.completed.isNotEmpty() && !it.accepted }.sumOf { it.reward }
                view.showPoints(points, waiting)
                val openTasks = result.tasks.filter { it.completed.isEmpty() }
                view.showTaskCount(openTasks.size)
                val items = openTasks.map { TaskOrGoalItem.TaskItem(it) } + result.goals.map { TaskOrGoalItem.GoalItem(it) }
                if (items.isEmpty()) view.showEmptyTasks() else view.showTasksAndGoals(items)
                result.goals.firstOrNull()?.let { view.showGoalProgress(it, points) }
                result.tasks.find { it.id.toString() == args?.taskId }?.let { view.showTask(it) }
            }, {
                Logger2.e(it)
                view?.hideLoading()
                view?.showError(context.getString(StringResources.errorMessage))
            }))
    }
}
