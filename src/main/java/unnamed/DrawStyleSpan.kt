/*
 * Text span that switches a TextPaint between fill and stroke drawing according to a DrawStyle,
 * translating the stroke's integer cap and join codes into Android Paint enums; updateDrawState
 * changes the paint each time the text appearance is refreshed.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DrawStyleSpan(private val drawStyle: DrawStyle) :
    CharacterStyle(), UpdateAppearance {

    /**
     * Unknown cap codes fall back to BUTT.
     */
    private fun toPaintCap(drawScopeCap: Int) = when {
        StrokeCap.matches(drawScopeCap, StrokeCap.Butt) -> Paint.Cap.BUTT
        StrokeCap.matches(drawScopeCap, StrokeCap.Round) -> Paint.Cap.ROUND
        StrokeCap.matches(drawScopeCap, StrokeCap.Square) -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * Unknown join codes fall back to MITER.
     */
    private fun toPaintJoin(drawScopeJoin: Int) = when {
        StrokeJoin.matches(drawScopeJoin, StrokeJoin.Miter) -> Paint.Join.MITER
        StrokeJoin.matches(drawScopeJoin, StrokeJoin.Round) -> Paint.Join.ROUND
        StrokeJoin.matches(drawScopeJoin, StrokeJoin.Bevel) -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left alone.
        paint?.let {
            when (drawStyle) {
                Fill -> it.style = Paint.Style.FILL
                is Stroke -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = drawStyle.width
                    it.strokeMiter = drawStyle.miter
                    it.strokeJoin = toPaintJoin(drawStyle.join)
                    it.strokeCap = toPaintCap(drawStyle.cap)
                    // A null path effect writes null, clearing any effect already set on the
                    // paint.
                    it.pathEffect =
                        drawStyle.pathEffect?.let { effect -> AndroidPathEffects.toAndroidPathEffect(effect) }
                }
            }
        }
    }
}
