package unnamed

import java.io.Serializable

/** What the task list asks the task service for: the task states to show. */
class TaskAndGoalsArgs(
    val filters: List<TaskFilter> = listOf(TaskFilter.ACTIVE, TaskFilter.COMPLETED, TaskFilter.ACCEPTED),
) : Serializable
