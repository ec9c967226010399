/*
 * Sealed, so a when over a row must handle both TaskItem and GoalItem.
 */
package unnamed

import org.nordatra.app.data.model.Task

/** A row of the home's list: an open task or a goal. */
sealed class TaskOrGoalItem {
    class TaskItem(val task: Task) : TaskOrGoalItem()
    class GoalItem(val goal: Achievement) : TaskOrGoalItem()
}
