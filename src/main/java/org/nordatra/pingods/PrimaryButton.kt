/*
 * Draws a Material button with a soft drop shadow painted behind it while enabled. A transparent
 * fill paint carries a shadow layer in the button-shadow colour at 15% of its alpha, blurred over
 * 30dp and offset 10dp down. draw paints that rounded shape before the button itself. Each
 * setEnabled or setPressed call recomputes the shadow and invalidates the view. On Android P and
 * above an outline with the 20dp corner radius is also installed.
 */
package org.nordatra.pingods

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.button.MaterialButton
import unnamed.ColorIds
import unnamed.ContextResources
import unnamed.DensityUtil

class PrimaryButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    private val shadowPaint: Paint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    private val bounds = RectF()

    init {
        if (isShadowSupported()) {
            applyShadow(ContextResources.getColor(context, shadowColorRes), 0f, 0f, 0f)
        }
        updateShadow()
    }

    private fun withAlpha(color: Int, alpha: Float): Int {
        // Scales the existing alpha rather than replacing it: an opaque colour (255) times 0.15
        // truncates to 38.
        val alphaInt = (Color.alpha(color) * alpha).toInt()
        return Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color))
    }

    private fun isShadowSupported(): Boolean {
        // Below P the initial zero-size shadow and the outline provider are skipped. updateShadow
        // still sets the paint's shadow layer on every version.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    private fun applyShadow(shadowColor: Int, shadowSize: Float, shadowDx: Float, shadowDy: Float) {
        shadowPaint?.setShadowLayer(shadowSize, shadowDx, shadowDy, shadowColor)
        applyOutline()
    }

    private fun updateShadow() {
        val originalShadowColor = ContextResources.getColor(context, shadowColorRes)
        val shadowColor = withAlpha(originalShadowColor, .15f)
        applyShadow(shadowColor, shadowSize, 0f, shadowDy)
        invalidate()
    }

    private fun applyOutline() {
        if (isShadowSupported()) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline uses the plain corner radius, while draw paints the shadow shape
                    // with a radius 2dp larger.
                    outline.setRoundRect(0, 0, this@PrimaryButton.width, this@PrimaryButton.height, PrimaryButton.cornerRadius)
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (isEnabled) {
            // With a transparent fill, only the shadow layer of these shapes is visible, and only
            // while the button is enabled.
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), PrimaryButton.cornerRadius + cornerInset, PrimaryButton.cornerRadius + cornerInset, shadowPaint)
            canvas.drawRoundRect(bounds, PrimaryButton.cornerRadius + cornerInset, PrimaryButton.cornerRadius + cornerInset, shadowPaint)
        }
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // bounds follows the current size, so the second shadow shape matches the view after every
        // resize.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateShadow()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateShadow()
    }

    companion object {
        /**
         * These pixel values are computed once, when the companion object is first used, at the
         * density in effect at that time.
         */
        private val shadowColorRes = ColorIds.buttonShadow
        private val shadowSize = DensityUtil.dpToPx(30).toFloat()
        private val shadowDy = DensityUtil.dpToPx(10).toFloat()
        private val cornerRadius = DensityUtil.dpToPx(20).toFloat()
        private val cornerInset = DensityUtil.dpToPx(2).toFloat()
    }
}
