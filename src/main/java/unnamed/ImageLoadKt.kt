/*
 * Downloads run on a two-thread pool that every call shares, and each result is posted to the main
 * thread, the only thread allowed to touch views. Tagging the view with the url before the
 * download starts lets a slower, older download be dropped once a newer load has retagged the same
 * view.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.net.URL
import java.util.concurrent.Executors

private val imageLoadExecutor = Executors.newFixedThreadPool(2)
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Downloads the image at url off the main thread and shows it in imageView, cropped to a circle
 * when circleCrop is set. A failed download leaves the view unchanged.
 */
fun load(url: String, imageView: ImageView, circleCrop: Boolean = false) {
    imageView.tag = url
    imageLoadExecutor.execute {
        val bitmap: Bitmap? = try {
            // use closes the stream after decoding, and decodeStream returns null for data it
            // cannot decode, so undecodable bytes leave the view as it was, just as a thrown error
            // does.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
        if (bitmap != null) {
            mainHandler.post {
                // A newer load for the same view wins.
                if (imageView.tag != url) return@post
                if (circleCrop) {
                    val drawable = RoundedBitmapDrawableFactory.create(imageView.resources, bitmap)
                    drawable.isCircular = true
                    imageView.setImageDrawable(drawable)
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }
}
