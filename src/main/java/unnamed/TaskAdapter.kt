/*
 * RecyclerView adapter that shows reward entries, each row with its reward text, its title and an
 * icon tinted with the entry's color. setItems replaces the whole list and redraws every row. Each
 * holder inflates its own item binding without attaching it to the parent, because RecyclerView
 * attaches rows itself.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

class TaskAdapter : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {
    private var tasks: List<RewardInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount(): Int = tasks.size

    /**
     * Stores the given list reference without copying it, and notifyDataSetChanged rebinds every
     * visible row without a diff.
     */
    fun setItems(items: List<RewardInfo>) {
        tasks = items
        notifyDataSetChanged()
    }

    class TaskViewHolder(binding: TaskItemBinding) : RecyclerView.ViewHolder(binding.root) {


        constructor(parent: ViewGroup) : this(
            TaskItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

        private val iconImageView: AppCompatImageView = binding.iconBackground
        private val starTextView: TextView = binding.starTextView
        private val taskNameTextView: TextView = binding.taskNameTextView

        fun bind(rewardInfo: RewardInfo) {
            starTextView.text = rewardInfo.reward
            taskNameTextView.text = rewardInfo.title
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so
            // rewardInfo.color must be a color string such as #RRGGBB.
            ImageViewCompat.setImageTintList(
                iconImageView,
                ColorStateList.valueOf(Color.parseColor(rewardInfo.color))
            )
        }
    }
}
