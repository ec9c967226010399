/*
 * Wraps an Android Paint and sends every read and write through PaintHelper, so callers can use
 * PaintInterface instead of the platform class. Color, alpha, flags, stroke width, text size,
 * style and cap are read back from the Paint on each access. Blend mode, shader, color filter and
 * filter quality are also kept in fields that only their setters change, and those fields are what
 * the getters return. The no-argument constructor gets its Paint from PaintHelper.createPaint.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

class PaintDelegate(private val internalPaint: Paint) : PaintInterface {

    constructor() : this(PaintHelper.createPaint())

    override val color: Long get() = PaintHelper.getColor(this.internalPaint)
    override fun setColor(color: Long) {
        PaintHelper.setColor(this.internalPaint, color)
    }

    override val alphaValue: Float get() = PaintHelper.getAlphaValue(this.internalPaint)
    override fun setAlphaValue(value: Float) {
        PaintHelper.setAlphaValue(this.internalPaint, value)
    }

    /**
     * A cached value that starts at srcOver without writing to the Paint; setBlendMode compares
     * new values against it.
     */
    override var blendModeValue: Int = BlendMode2.srcOver
        private set
    override var shader: Shader? = null
        private set

    override val paint: Paint get() = internalPaint

    override val flags: Int get() = PaintHelper.getFlags(internalPaint)
    override fun setFlagsValue(value: Int) {
        PaintHelper.setFlags(internalPaint, value)
    }

    override fun setBlendMode(value: Int) {
        // When BlendMode2.isEqual finds the requested mode equal to the cached one, nothing is
        // written, so setting the same mode again does nothing.
        if (!BlendMode2.isEqual(blendModeValue, value)) {
            blendModeValue = value
            PaintHelper.setBlendMode(internalPaint, value)
        }
    }

    override var colorFilter: OutlineImpl? = null
        private set
    override var filterQuality: PathEffectFactory? = null
        private set

    override fun setStrokeWidth(value: Float) {
        PaintHelper.setStrokeWidth(internalPaint, value)
    }

    override val strokeWidth: Float get() = PaintHelper.getStrokeWidth(internalPaint)
    override val textSize: Float get() = PaintHelper.getTextSize(internalPaint)

    override fun setShader(value: Shader?) {
        // The field is set before the Paint, so the shader getter returns exactly what was last
        // passed here, including null.
        shader = value
        PaintHelper.setShader(internalPaint, value)
    }

    override fun setTextSize(value: Float) {
        PaintHelper.setTextSize(internalPaint, value)
    }

    override fun setFilterQuality(value: PathEffectFactory?) {
        PaintHelper.setFilterQuality(internalPaint, value)
        filterQuality = value
    }

    override fun setStyleValue(value: Int) {
        PaintHelper.setStyleValue(internalPaint, value)
    }

    override fun setColorFilter(value: OutlineImpl?) {
        // The field is updated on every call, so the getter reflects the last value passed here,
        // including null.
        colorFilter = value
        PaintHelper.setColorFilter(internalPaint, value)
    }

    override val styleValue: Int get() = PaintHelper.getStyleValue(internalPaint)
    override val capValue: Int get() = PaintHelper.getCapValue(internalPaint)

    override fun setCapValue(value: Int) {
        PaintHelper.setCapValue(internalPaint, value)
    }

    override fun setJoinValue(value: Int) {
        PaintHelper.setJoinValue(internalPaint, value)
    }
}
