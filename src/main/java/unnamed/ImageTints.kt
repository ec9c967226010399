/*
 * Sets both parts of an ImageView's tint through ImageViewCompat: the colour list, and the
 * PorterDuff mode that blends that colour with the image.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** An image's tint, set through ImageViewCompat. */
object ImageTints {
    fun setTintList(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)

    fun setTintMode(view: ImageView, mode: PorterDuff.Mode?) = ImageViewCompat.setImageTintMode(view, mode)
}
