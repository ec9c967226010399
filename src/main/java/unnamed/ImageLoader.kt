/*
 * Groups the top-level loaders behind one object: load and loadImage both forward to the same
 * function, and loadBitmap forwards to the callback overload.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView

/** Loads remote pictures into image views (see [loadImage]). */
object ImageLoader {
    fun load(url: String?, view: ImageView) = loadImage(url, view)

    fun loadImage(url: String?, view: ImageView) = unnamed.loadImage(url, view)

    fun loadBitmap(url: String, onLoaded: (Bitmap?) -> Unit) = unnamed.loadBitmap(url, onLoaded)
}
