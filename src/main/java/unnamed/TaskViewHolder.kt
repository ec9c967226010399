/*
 * Looks up every view once, at construction. ViewCompat.requireViewById throws
 * IllegalArgumentException when an id is absent, so both finish layouts must contain all twelve
 * ids.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import org.nordatra.app.R

/** The views of the finish screen (fragment_task_finish and fragment_task_finish_2). */
class TaskViewHolder(val root: View) {
    /**
     * Properties initialize in declaration order, so construction stops at the first missing id.
     */
    val header: View = ViewCompat.requireViewById(root, R.id.header)
    val subtitle: TextView = ViewCompat.requireViewById(root, R.id.subtitle)
    val rewardLayout: View = ViewCompat.requireViewById(root, R.id.rewardLayout)
    val rewardText: TextView = ViewCompat.requireViewById(root, R.id.rewardText)
    val rewardButton: View = ViewCompat.requireViewById(root, R.id.rewardButton)
    val ball: ImageView = ViewCompat.requireViewById(root, R.id.ball)
    val checkIcon: ImageView = ViewCompat.requireViewById(root, R.id.checkIcon)
    val rotateLarge: ImageView = ViewCompat.requireViewById(root, R.id.rotateLarge)
    val rotateSmall: ImageView = ViewCompat.requireViewById(root, R.id.rotateSmall)
    val photoThumb: ImageView = ViewCompat.requireViewById(root, R.id.photoThumb)
    val photoPreview: ImageView = ViewCompat.requireViewById(root, R.id.photoPreview)
    val loading: View = ViewCompat.requireViewById(root, R.id.loading)
}
