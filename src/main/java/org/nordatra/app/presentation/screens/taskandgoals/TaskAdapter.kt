/*
 * Keeps its own copy of a flat TaskListItem list and sends each row to a bind hook chosen by the
 * item's subtype. Subclasses supply view holder creation and the header, task and goal binders.
 * Callers push data only through setItems.
 */
package org.nordatra.app.presentation.screens.taskandgoals

import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.DeviceStore

abstract class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    protected val stringProvider: DeviceStore by inject()

    private val items = mutableListOf<TaskListItem>()

    /**
     * Copies the given rows into the adapter's own list, then redraws every row, so later changes
     * to the caller's list don't show until the next call.
     */
    fun setItems(tasks: List<TaskListItem>) {
        items.clear()
        items.addAll(tasks)
        notifyDataSetChanged()
    }

    protected abstract fun bindDurationHeader(
        item: TaskListItem.DurationItem,
        vh: RecyclerView.ViewHolder
    )

    protected abstract fun bindTaskItem(task: TaskListItem.TaskItem, vh: RecyclerView.ViewHolder)

    protected abstract fun bindGoalItem(item: TaskListItem.GoalItem, vh: RecyclerView.ViewHolder)

    protected open fun bindFooterItem(item: TaskListItem.EmptyItem, vh: RecyclerView.ViewHolder) {

    }

    override fun getItemCount(): Int = items.size

    /**
     * The item's own type number is the viewType that subclasses receive in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is TaskListItem.DurationItem -> bindDurationHeader(item, holder)
            is TaskListItem.TaskItem -> bindTaskItem(item, holder)
            is TaskListItem.GoalItem -> bindGoalItem(item, holder)
            is TaskListItem.EmptyItem -> bindFooterItem(item, holder)
        }
    }

}
