package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix

/** Fits a picture into a square of [maxSide] pixels and turns it by [rotation] degrees. */
object BitmapTransformer {
    /** Returns the same bitmap when it already fits and needs no turn. */
    fun scaleAndRotate(bitmap: Bitmap, maxSide: Float, rotation: Int): Bitmap {
        val scale = minOf(1f, maxSide / maxOf(bitmap.width, bitmap.height))
        if (scale == 1f && rotation == 0) return bitmap
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation.toFloat())
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
