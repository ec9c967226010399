/*
 * Binds the task and goals list: date or period headers, task cards that report the tapped task's
 * id to the listener, and a goal card with a progress bar. Rows are created from view type numbers
 * 0, 1 and 2 and filled through the base adapter's dispatch, and each binder checks the holder's
 * class before touching it. The goal card's bar width is recomputed on each draw from the points
 * value stored through setSelectedPosition.
 */
package org.nordatra.app.presentation.screens.taskandgoals

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.nordatra.app.data.model.TaskDuration
import org.nordatra.app.presentation.views.RoundedLinearLayout
import org.nordatra.uikit.child.components.AppTextView
import org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout
import unnamed.DateBinding
import unnamed.GoalBinding
import unnamed.ImageLoader
import unnamed.ImageTint
import unnamed.Plurals
import unnamed.TaskBinding
import unnamed.TaskCompletionListener
import unnamed.Strings

class TaskListAdapter(private val taskSelectedListener: TaskCompletionListener) : TaskAdapter() {

    /**
     * Passed to each goal row as its current points; setSelectedPosition only stores it, so rows
     * show a new value when they are next bound.
     */
    private var selectedPosition: Int = 0

    private fun notifyTaskSelected(task: TaskListItem.TaskItem, view: View) {
       taskSelectedListener.onTaskCompleted(task.id)
    }

    override fun bindDurationHeader(
        item: TaskListItem.DurationItem,
        vh: RecyclerView.ViewHolder
    ) {
        if (vh is DateViewHolder) {
            // Day headers resolve to today, tomorrow or a weekday name from the stored date
            // string; other durations get -1 and return early, leaving whatever text the recycled
            // view already had.
            val map = when (item.taskType) {
                TaskDuration.DAY -> item.competedDate.getDayLabelRes()
                TaskDuration.MONTH -> Strings.month
                TaskDuration.WEEK -> Strings.week
                else -> -1
            }

            if (map == -1) {
                return
            }

            // Month and week labels are drawn at 20sp and the rest at 16sp.
            val size = when(map) {
                Strings.largeHeader,
                Strings.month,
                Strings.week -> 20f
                else -> 16f
            }
            vh.dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            // A label starting with a lowercase letter has that letter title-cased in the default
            // locale.
            vh.dateView.text = stringProvider.getString(map).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        }
    }

    override fun bindGoalItem(item: TaskListItem.GoalItem, vh: RecyclerView.ViewHolder) {
        if (vh is GoalViewHolder) {
            vh.bind(item, selectedPosition)
        }
    }

    override fun bindTaskItem(
        task: TaskListItem.TaskItem,
        vh: RecyclerView.ViewHolder
    ) {
        if (vh is TaskViewHolder) {
            vh.rewardView.text = task.reward.toString()
            vh.titleView.text = task.title

            // Color.parseColor throws IllegalArgumentException if the task's color string isn't a
            // recognised color.
            ImageTint.setTintList(vh.iconBackgroundView, ColorStateList.valueOf(Color.parseColor(task.color)))
            ImageLoader.load(task.iconUrl, vh.iconView)
            // The listener is replaced on every bind, so a recycled card reports the task it now
            // shows.
            vh.rootView.setOnClickListener {
                notifyTaskSelected(task, it)
            }

            // Daily tasks hide the end date; for others a null activeTo was stored as an empty
            // string, which formatDate can't parse and so shows today's date.
            if (task.taskType == TaskDuration.DAY) {
                vh.activeToView.visibility = View.GONE
            } else {
                vh.activeToView.visibility = View.VISIBLE
                vh.activeToView.text = vh.itemView.context.getString(Strings.activeToFormat).format(
                    task.activeTo.formatDate()
                )
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val binding = DateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DateViewHolder(binding)
            }

            1 -> {
                val binding = TaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TaskViewHolder(binding)
            }

            2 -> {
                val binding = GoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GoalViewHolder(binding)
            }

            else -> throw Exception()
        }

    class GoalViewHolder(binding: GoalBinding) : RecyclerView.ViewHolder(binding.root) {
        private val descriptionView: AppTextView = binding.descriptionTextView
        private val progressLayout: RoundedLinearLayout = binding.progressLayout
        private val goalTitleView: AppTextView = binding.goalTitleTextView
        private val progressView: RoundedFrameLayout = binding.progressView
        private val foregroundProgressView: RoundedFrameLayout = binding.foregroundProgressView
        private val scoreView: AppTextView = binding.scoreTextView
        private var boundPoints: Int = 0
        private var boundItem: TaskListItem.GoalItem? = null
        /**
         * Runs on each draw pass of the view tree while a goal is bound, so the bar follows width
         * changes after layout.
         */
        private val drawListener = ViewTreeObserver.OnDrawListener {
            boundItem?.let { updateProgressWidth(boundPoints, it) }
        }

        init {
            foregroundProgressView.viewTreeObserver.addOnDrawListener(drawListener)
        }

        /**
         * Scales the bar to points over required points of the foreground view's width; for
         * example, 30 of 120 points in a 400px track gives 100px.
         */
        private fun updateProgressWidth(points: Int, item: TaskListItem.GoalItem) {
            val containerWidth = foregroundProgressView.width
            val progressWidth = (points.toFloat() / item.requiredPoints) * containerWidth

            val params = progressView.layoutParams
            params.width = progressWidth.toInt()
            progressView.layoutParams = params
        }

        fun bind(item: TaskListItem.GoalItem, points: Int) {
            // An id of -1 marks the no-goal card: clearing boundItem stops the draw listener from
            // resizing the bar, and the progress section is hidden.
            if (item.id == -1) {
                boundItem = null
                progressLayout.visibility = View.GONE
                descriptionView.setText(Strings.noGoalDescription)
            } else {
                progressLayout.visibility = View.VISIBLE
                goalTitleView.text = item.description
                descriptionView.text =
                    itemView.resources.getQuantityString(
                        Plurals.points,
                        item.requiredPoints,
                        item.requiredPoints
                    )
                scoreView.text = "$points / ${item.requiredPoints}"

                // Stored for the draw listener, which does the actual resizing once widths are
                // known.
                boundPoints = points
                boundItem = item
            }
        }
    }

    private class DateViewHolder(binding: DateBinding) : RecyclerView.ViewHolder(binding.root) {
        val dateView: TextView = binding.taskOfChildDate
    }

    private class TaskViewHolder(binding: TaskBinding) : RecyclerView.ViewHolder(binding.root) {
        val rootView: View = binding.rootCardView
        val iconBackgroundView: ImageView = binding.iconBackground
        val titleView: TextView = binding.taskOfChildTitle
        val activeToView: TextView = binding.taskOfChildActiveTo
        val iconView: ImageView = binding.taskOfChildIcon
        val rewardView: TextView = binding.taskOfChildReward
    }
}
