package unnamed

import android.widget.ImageView

/** Background image of a pingods GraphicBlock; OFF shows none. */
enum class BackgroundType(val imageRes: Int?, val scaleType: ImageView.ScaleType) {
    OFF(null, ImageView.ScaleType.CENTER_CROP)
}
