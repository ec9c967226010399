package unnamed

import org.nordatra.app.presentation.screens.taskandgoals.TaskListItem

/** The list of the child's tasks and goals with the collected points. */
interface TaskAndGoalsView : Lifecycle {
    fun setupViews()
    fun setupListeners()
    fun showLoading()
    fun hideLoading()
    fun showTasks(tasks: List<TaskListItem>)
    fun hideEmptyView()
    fun showTodoPoints(todoPoints: Int, todoPointsGray: Int)
    fun openApproveTask(todoPointsGray: Int)
    fun showError(errorMessage: String)
}
