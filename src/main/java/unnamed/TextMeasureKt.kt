/*
 * Measures the bounding box of a character range. When the text is Spanned and y82.b returns true
 * for MetricAffectingSpan over the range, it measures each run between span transitions with those
 * spans applied; otherwise it measures with the paint directly. Run boxes are joined by summing
 * their widths and taking the widest vertical extent. On API 29 and newer, bounds come from xq1.a;
 * older versions call Paint.getTextBounds on a String copy.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

/**
 * Runs sit end to end, so widths add while top and bottom widen. For example, from an empty rect,
 * a 20-wide run spanning -15..4 followed by a 10-wide run spanning -18..3 gives right 30, top -18
 * and bottom 4.
 */
private fun Rect.unionRect(rect: Rect) {
    right = (right + rect.width())
    top = min(top, rect.top)
    bottom = max(bottom, rect.bottom)
}
/**
 * The String overload is used below API 29 because it takes only a String, hence the toString()
 * copy.
 */
private fun getTextBoundsCompat(paint: Paint, text: CharSequence, start: Int, end: Int, rect: Rect) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        xq1.a(paint, text, start, end, rect)
    } else {
        paint.getTextBounds(text.toString(), start, end, rect)
    }
}

fun TextPaint.measureSpannedText(text: CharSequence, startInclusive: Int, endExclusive: Int): Rect {
    if (text is Spanned && y82.b(
            text,
            MetricAffectingSpan::class.java,
            startInclusive,
            endExclusive
        )
    ) {
        val result = Rect()
        val rect = Rect()
        val tempTextPaint = TextPaint()
        val spanned = text
        var start = startInclusive
        // Measure each run between span transitions with its metric spans applied
        while (start < endExclusive) {
            val nextTransition = text.nextSpanTransition(start, endExclusive, MetricAffectingSpan::class.java)
            val metricSpans =
                spanned.getSpans(
                    start,
                    nextTransition,
                    MetricAffectingSpan::class.java
                )
            // The scratch paint is reset from this paint on each run, so changes made by a
            // previous run's spans do not carry over.
            tempTextPaint.set(this)
            for (metricSpan in metricSpans) {
                // Zero-length spans are skipped, so an empty span at a transition point leaves the
                // run's paint unchanged.
                if (spanned.getSpanStart(metricSpan) != spanned.getSpanEnd(metricSpan)) {
                    metricSpan.updateMeasureState(tempTextPaint)
                }
            }
            getTextBoundsCompat(
                tempTextPaint,
                text,
                start,
                nextTransition,
                rect
            )
            result.unionRect(rect)
            // The loop advances to the next transition, which ends the loop once it reaches
            // endExclusive.
            start = nextTransition
        }
        return result
    }
    return measurePlainText(text, startInclusive, endExclusive)
}
fun Paint.measurePlainText(text: CharSequence, start: Int, end: Int): Rect {
    val rect = Rect()
    getTextBoundsCompat(this, text, start, end, rect)
    return rect
}
