package unnamed

import org.nordatra.app.data.model.Task

/**
 * A child's tasks and goals as one answer of the task service.
 */
data class TasksAndGoals(
    val tasks: List<Task>,
    val goals: List<Achievement>,
)
