/*
 * Applies a tint list to an ImageView through ImageViewCompat, which works across the supported
 * API levels.
 */
package unnamed

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints image views. */
object ImageTint {
    fun setTintList(view: ImageView, tint: ColorStateList?) {
        ImageViewCompat.setImageTintList(view, tint)
    }
}
