package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.nordatra.app.data.model.Task

/**
 * Loads the child's completed tasks that the parent has not accepted yet, so the popup can show
 * what the grey (pending) points are for.
 */
class ApproveTaskPresenter(
    dependency: Dependency,
    private val taskRepository: TaskRepository,
    private val stateProvider: StateProvider,
) : BasePresenter<ApproveTaskView>(dependency) {

    override fun onAttach(view: ApproveTaskView) {
        val d = taskRepository.getFilteredTasks(listOf(TaskFilter.COMPLETED), stateProvider.get()?.id)
            .map { result -> result.tasks.filter { !it.accepted } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { this.view?.setLoading(true) }
            .subscribe({ tasks ->
                this.view?.setLoading(false)
                this.view?.showTasksCount(tasks.size)
                this.view?.showItems(tasks.map(::toRewardInfo))
            }, {
                Logger2.e(it)
                this.view?.setLoading(false)
                this.view?.showError(context.getString(StringResources.errorMessage))
            })
        addDisposable(d)
    }

    private fun toRewardInfo(task: Task) = RewardInfo(task.id, task.color, task.title, "+${task.reward}")
}
