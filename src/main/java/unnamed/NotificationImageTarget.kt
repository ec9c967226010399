/*
 * A Glide target: once the bitmap is ready, it is written into the RemoteViews, and the same
 * notification is posted again under the same id, replacing the one on screen.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts a loaded picture into a shown notification's layout and posts the notification again. */
class NotificationImageTarget(
    private val context: Context,
    private val imageId: Int,
    private val remoteViews: RemoteViews,
    private val notification: Notification,
    private val notificationId: Int,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // This only shows up if these RemoteViews are the ones the notification actually uses.
        remoteViews.setImageViewBitmap(imageId, resource)
        // The lint permission check is suppressed, so posting depends on the app already holding
        // notification permission.
        @Suppress("MissingPermission")
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    /**
     * Nothing is kept here that would need releasing.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
