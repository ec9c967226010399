/*
 * Downloads pictures with one lazily built OkHttp client on a lazily built two-thread pool, and
 * delivers the results on the main thread. Both loadImage and the sized loadBitmap build on the
 * callback loadBitmap. loadImage drops results for views that a newer url has retagged, and the
 * sized loadBitmap shrinks bitmaps larger than the requested box.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

private val imageClient by lazy { OkHttpClient() }
private val imageExecutor by lazy { Executors.newFixedThreadPool(2) }
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Loads the picture at [url] into [view] off the main thread. A null or empty url, or a failed
 * download, leaves the view as it is.
 */
fun loadImage(url: String?, view: ImageView) {
    if (url.isNullOrEmpty()) return
    view.tag = url
    loadBitmap(url) { bitmap ->
        // Only the latest request for this view is shown.
        if (bitmap != null && view.tag == url) view.setImageBitmap(bitmap)
    }
}

/** Downloads the picture at [url] off the main thread and hands it, or null on failure, to [onLoaded] on the main thread. */
fun loadBitmap(url: String, onLoaded: (Bitmap?) -> Unit) {
    imageExecutor.execute {
        val bitmap = runCatching {
            // use closes the response even when reading the body throws. A missing body or
            // undecodable bytes yield null without an exception, so nothing is logged in that
            // case.
            imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
        }.onFailure { Logger2.e(it) }.getOrNull()
        mainHandler.post { onLoaded(bitmap) }
    }
}

/**
 * Downloads the picture at [url], scaled down to fit [width] x [height], and hands it to
 * [onLoaded] on the main thread; a failed download is not reported.
 */
fun loadBitmap(url: String, width: Int, height: Int, onLoaded: (Bitmap) -> Unit) {
    loadBitmap(url) { bitmap ->
        if (bitmap != null) {
            // The scale never exceeds 1, so smaller pictures pass through unchanged. For example,
            // a 2000x1000 bitmap into a 500x500 box gives min(1, 0.25, 0.5) = 0.25, and the result
            // is 500x250.
            val scale = minOf(1f, width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            onLoaded(
                if (scale < 1f) Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
                else bitmap
            )
        }
    }
}
