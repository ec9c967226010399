/*
 * Passes a task's approval or rejection to the repository and returns its Completable.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

class TaskApprover(private val repository: TaskRepository) {
    fun approveTask(
        taskId: Long,
        shouldApprove: Boolean
    ): Completable {
        return repository.completeTask(taskId, shouldApprove)
    }
}
