/*
 * The presenter drives every visible change through these calls, from showing the task and the
 * reward to handling photos and the loading state. It also asks the view whether it is full
 * screen.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap

/** The screen that ends a task with a photo and the reward (screen 11), as [TaskFinishPresenter] drives it. */
interface FinishTaskView : Lifecycle {

    fun showTask(uiTask: TaskUiModel)

    fun playRewardAnimation()

    fun showPhotoThumb(photo: Bitmap)

    fun showPhotoPreview(photo: Bitmap)

    fun setLoadingVisible(show: Boolean)

    /** Asks where the photo comes from: camera or gallery. */
    fun showSourceDialog()

    fun startActivityOrFallback(intent: Intent, requestCode: Int)

    fun isFullScreen(): Boolean
}
