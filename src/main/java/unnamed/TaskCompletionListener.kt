/*
 * Single callback contract that receives a task id through onTaskCompleted.
 */
package unnamed

interface TaskCompletionListener {
    fun onTaskCompleted(taskId: Long)
}
