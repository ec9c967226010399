/*
 * Shows an ordered list of steps in a RecyclerView, each row inflated from the step item layout
 * and filled with the step's number and text. setSteps replaces the whole backing list and tells
 * the view to redraw every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StepListAdapter : RecyclerView.Adapter<StepListAdapter.StepViewHolder>() {


    private val steps = mutableListOf<ActionItem>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until setSteps runs again.
     */
    fun setSteps(steps: List<ActionItem>) {
        this.steps.clear()
        this.steps.addAll(steps)
        // Full refresh without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.stepItem, parent, false)

        return StepViewHolder(view)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    override fun getItemCount(): Int = steps.size

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes holder creation throw if the inflated layout lacks these ids.
         */
        private val stepNumberView: TextView = itemView.findViewById<TextView>(StepViewIds.stepNumber)!!
        private val stepTextView: TextView = itemView.findViewById<TextView>(StepViewIds.stepText)!!

        fun bind(step: ActionItem) {
            // The number is shown as its decimal text.
            stepNumberView.text = step.number.toString()
            stepTextView.text = step.text
        }
    }

}
