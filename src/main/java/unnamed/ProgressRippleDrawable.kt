/*
 * Paints a filled disc with a ring on top whose look depends on the progress value. At 0 nothing
 * is drawn above the disc, a positive value draws a clockwise arc, and a negative value draws a
 * pulsing full ring. The pulse redraws itself by posting an invalidation through the handler every
 * 50 ms for as long as draw keeps seeing a negative progress.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler

/**
 * The round playback button's background: a [background] disc with the played part as a
 * [progressColor] arc; a negative progress (preparing) pulses the whole ring in [pulseColor],
 * redrawn through [handler]. [strokeRatio] is the ring's width as a share of the radius.
 */
class ProgressRippleDrawable(
    private val background: Int,
    private val progressColor: Int,
    private val pulseColor: Int,
    private val strokeRatio: Float,
    context: Context,
    private val handler: Handler,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = context.resources.displayMetrics.density
    private var progress = 0f
    private val invalidator = Runnable { invalidateSelf() }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        // For example, a 48 px circle has radius 24; with ratio 0.1 the stroke is 2.4 px, raised
        // to 3 px at density 3, so the ring is never thinner than 1 dp.
        val stroke = maxOf(radius * strokeRatio, density)
        paint.style = Paint.Style.FILL
        paint.color = background
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        // Insetting by half the stroke keeps the whole stroke inside the bounds.
        val ring = RectF(bounds).apply { inset(stroke / 2, stroke / 2) }
        if (progress < 0) {
            paint.color = pulseColor
            // Alpha swings between 0 and 254 over about 1.26 s, which is 2π times 200 ms.
            paint.alpha = (127 + 127 * Math.sin(System.currentTimeMillis() / 200.0)).toInt()
            canvas.drawOval(ring, paint)
            handler.postDelayed(invalidator, 50)
        } else if (progress > 0) {
            paint.color = progressColor
            // -90 starts the arc at the top; progress 0.25 sweeps 90 degrees clockwise.
            canvas.drawArc(ring, -90f, 360f * progress, false, paint)
        }
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
