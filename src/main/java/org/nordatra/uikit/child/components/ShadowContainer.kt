/*
 * Draws a rounded fill with a shadow behind its children, all from a single paint. The setters
 * change the paint's colour, its shadow layer or the corner radius, then call invalidate.
 * dispatchDraw paints the rectangle before calling super, so the children land on top of it.
 */
package org.nordatra.uikit.child.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that paints its background colour as a rounded rectangle with a drop shadow under
 * its children.
 */
open class ShadowContainer(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    /**
     * Starts at 0, so the fill is a plain rectangle until setCornerRadius is called.
     */
    private var cornerRadius = 0f

    init {
        // The shadow layer of a paint is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The fill stays white until setBackgroundColor changes it.
        fillPaint.color = Color.WHITE
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
        invalidate()
    }

    fun setShadow(color: Int, radius: Float, xOffset: Float, yOffset: Float) {
        fillPaint.setShadowLayer(radius, xOffset, yOffset, color)
        invalidate()
    }

    /**
     * Only recolours the fill paint. The view's own background drawable is left unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The rectangle is reset to the view's full size on every draw, so size changes need no
        // separate handling.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        super.dispatchDraw(canvas)
    }
}
