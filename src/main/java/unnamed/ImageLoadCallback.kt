/*
 * Turns a bitmap callback into a coroutine resume: each bitmap passed in resumes the held
 * continuation successfully.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation

class ImageLoadCallback(
    private val continuation: Continuation<Bitmap>
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        onBitmapLoaded(bitmap)
    }

    fun onBitmapLoaded(bitmap: Bitmap) {
        continuation.resumeWith(Result.success(bitmap))
    }
}
