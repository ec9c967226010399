/*
 * Defines the row models for the task and goal list as a sealed hierarchy. Each subclass passes a
 * fixed type code to the base class, so a row's kind can be read from type without casting. Every
 * row carries a date string, and EmptyItem always uses "".
 */
package org.nordatra.app.presentation.screens.taskandgoals

import org.nordatra.app.data.model.TaskDuration

sealed class TaskListItem(val competedDate: String, val type: Int) {
    class DurationItem(competedDate: String, val taskType: TaskDuration) : TaskListItem(
        competedDate, TYPE_TASK_HEADER
    )

    /**
     * id is the Long that the fragment matches against the presenter's tasks and reports as
     * visible.
     */
    class TaskItem(
        val id: Long,
        val iconUrl: String,
        val color: String,
        val title: String,
        val reward: Int,
        competedDate: String,
        val activeFrom: String,
        val activeTo: String,
        val taskType: TaskDuration,
    ) : TaskListItem(competedDate, TYPE_TASK_ITEM)


    class GoalItem(
        val id: Int,
        val description: String,
        val requiredPoints: Int,
        completeDate: String
    ) : TaskListItem(completeDate, TYPE_GOAL_ITEM) {
    }

    class EmptyItem : TaskListItem("", TYPE_EMPTY_ITEM)

    /**
     * Each code identifies exactly one subclass, so the values must stay distinct.
     */
    companion object {
        const val TYPE_TASK_HEADER = 0
        const val TYPE_TASK_ITEM = 1
        const val TYPE_GOAL_ITEM = 2
        const val TYPE_EMPTY_ITEM = 4
    }
}
