package org.nordatra.app.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import org.nordatra.app.R

class RoundCornersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius: Float =
        20F // Default corner radius in dp (converted to pixels later)

    // Paint for the shape mask that determines the rounded corners
    var shapePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Paint for the alpha mask to keep the image content
    var alphaPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Bounds of the view where the image will be drawn
    var size: RectF = RectF()

    init {
        // Convert dp value to pixels for consistent appearance on different screen densities
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadius,
            context.resources.displayMetrics,
        )

        // A cornerRadius attribute, read as pixels, replaces the 20dp default.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RoundCornersImageView,
                    0,
                    0,
                )
            cornerRadius =
                typedArray.getDimension(
                    R.styleable.RoundCornersImageView_cornerRadius,
                    cornerRadius,
                )
            typedArray.recycle()
        }

        // Only draw the image where the alpha mask overlaps with content
        alphaPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * The outer layer holds the rounded-rect mask. The inner layer is composited with SRC_IN when
     * restored, so the image survives only where the mask is opaque. Only the mask's alpha
     * matters, so shapePaint's color does not.
     */
    override fun draw(canvas: Canvas) {
        canvas.saveLayer(size, null, Canvas.ALL_SAVE_FLAG)
        canvas.drawRoundRect(size, cornerRadius, cornerRadius, shapePaint)
        canvas.saveLayer(size, alphaPaint, Canvas.ALL_SAVE_FLAG)
        canvas.drawColor(Color.TRANSPARENT)
        super.draw(canvas)
        // The first restore clips the image to the mask. The second draws the clipped result onto
        // the canvas.
        canvas.restore()
        canvas.restore()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Layers and the mask cover the view in its own coordinates. Until the first layout, size
        // is empty.
        size.left = 0F
        size.top = 0F
        size.right = width.toFloat()
        size.bottom = height.toFloat()
    }

    companion object
}
