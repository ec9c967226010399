/*
 * Wraps the Session2 API for child tasks with RxJava. Fetch calls map the response's result into
 * TasksAndGoals of domain tasks and goals. Write calls build request objects and expose only
 * completion through ignoreElement. Every call goes through applySchedulers before mapping.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.nordatra.app.data.model.Task
import org.nordatra.app.data.model.TaskMapper
import org.nordatra.app.data.sources.remote.model.NotifyParentRequest
import org.nordatra.app.data.sources.remote.model.SendTaskCompleteRequest
import org.nordatra.app.data.sources.remote.model.SendTaskResultPhotoRequest
import org.nordatra.app.data.sources.remote.model.TaskAndGoalResult

class TaskRepository(
    private val api: Session2
) {
    // u maps the result, s drops it and keeps only completion
    fun getTasksForChild(childId: String): Single<TasksAndGoals> =
        api.fetchChildTasks(childId)
            .applySchedulers()
            .map { it.result!!.toChildTasks() }

    /**
     * Each filter is sent as its TaskFilter.toValue form, and a null childId is passed through as
     * is.
     */
    fun getFilteredTasks(filter: List<TaskFilter>, childId: String? = null): Single<TasksAndGoals> =
        api.fetchFilteredTasks(filter.map { TaskFilter.toValue(it) }, childId)
            .applySchedulers()
            .map { it.result!!.toTasksAndGoals() }

    fun notifyParent(task: Task): Completable =
        api.notifyParent(NotifyParentRequest(TaskMapper.toNetwork(task)))
            .applySchedulers()
            .ignoreElement()

    /**
     * shouldApprove true sends 0, and false sends 1.
     */
    fun completeTask(
        taskId: Long,
        shouldApprove: Boolean
    ): Completable =
        api.completeTask(SendTaskCompleteRequest(taskId, if (shouldApprove) 0 else 1))
            .applySchedulers()
            .ignoreElement()

    fun sendTaskResultPhoto(taskId: Long, photoUrl: String, photoFormat: String, ): Completable =
        api.sendTaskResultPhoto(SendTaskResultPhotoRequest(taskId, photoUrl, photoFormat))
            .applySchedulers()
            .ignoreElement()

    private fun TaskAndGoalResult.toChildTasks() =
        TasksAndGoals(
            tasks.map(TaskMapper::fromNetwork),
            goals.map(AchievementMapper::fromNetwork)
        )

    /**
     * Builds the same mapping as toChildTasks.
     */
    private fun TaskAndGoalResult.toTasksAndGoals() =
        TasksAndGoals(
            this.tasks.map(TaskMapper::fromNetwork),
            this.goals.map(AchievementMapper::fromNetwork),
        )
}
