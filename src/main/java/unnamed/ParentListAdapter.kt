/*
 * The adapter diffs each submitted list by parent id and by content, and puts each parent's name
 * into its row; the decoration gives every row the same bottom spacing.
 */
package unnamed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Rows of the parent list: each parent's name. */
class ParentListAdapter : ListAdapter<ParentItem, ParentListAdapter.ParentViewHolder>(ParentDiff) {

    class ParentViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The item layout's root must itself be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder =
        ParentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_parent, parent, false) as TextView)

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        holder.name.text = getItem(position).name
    }

    private object ParentDiff : DiffUtil.ItemCallback<ParentItem>() {
        /**
         * The same id means the same row, so a renamed parent is rebound rather than reinserted.
         */
        override fun areItemsTheSame(oldItem: ParentItem, newItem: ParentItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ParentItem, newItem: ParentItem) = oldItem == newItem
    }
}

/** Space between the rows of the parent list. */
class ParentListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Applied to every row, including the last, so the list ends with one spacing of empty
        // space.
        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.parent_list_spacing)
    }
}
