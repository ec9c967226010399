/*
 * Holds the seven views of one RecyclerView row, each looked up once by id when the holder is
 * built, so binding code reuses these fields.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import org.nordatra.uikit.child.components.AppTextView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each !! makes construction throw if the inflated layout lacks that id.
     */
    val icon: AppCompatImageView = view.findViewById(ViewIds.icon)!!
    val titleText: AppTextView = view.findViewById(ViewIds.titleText)!!
    val subtitleText: AppTextView = view.findViewById(ViewIds.subtitleText)!!
    val statusIcon: AppCompatImageView = view.findViewById(ViewIds.statusIcon)!!
    val arrowIcon: AppCompatImageView = view.findViewById(ViewIds.arrowIcon)!!
    val badgeIcon: AppCompatImageView = view.findViewById(ViewIds.badgeIcon)!!
    val divider: View = view.findViewById(ViewIds.divider)!!
}
