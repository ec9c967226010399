/*
 * Reads the two maxima once from the view's attributes, then rewrites the specs handed in on each
 * measure pass; the owning view uses the returned pair in place of its own specs.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec

/**
 * Caps a view's measure specs at its android:maxWidth / android:maxHeight (0 = no cap).
 */
class SizeMeasurer(context: Context, attrs: AttributeSet?) {

    private val maxWidth: Int
    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight))
        maxWidth = a.getDimensionPixelSize(0, 0)
        maxHeight = a.getDimensionPixelSize(1, 0)
        // Returns the typed array for reuse; it must not be read after this.
        a.recycle()
    }

    /**
     * Index 0 of the result is the width spec, index 1 the height spec.
     */
    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray =
        intArrayOf(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight))

    private fun cap(spec: Int, max: Int): Int {
        if (max == 0) return spec
        val mode = MeasureSpec.getMode(spec)
        // With max 300, an UNSPECIFIED spec becomes AT_MOST 300, and EXACTLY 500 becomes EXACTLY
        // 300, keeping its mode.
        return if (mode == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(minOf(MeasureSpec.getSize(spec), max), mode)
        }
    }
}
