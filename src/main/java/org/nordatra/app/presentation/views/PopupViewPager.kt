/*
 * A ViewPager that can stop taking swipes and, unless fullScreen is set, sizes its height to its
 * tallest page. swipeIsEnable toggles the flag that both touch overrides read, and onMeasure picks
 * between the parent's height spec and the one built by measureTallestChild.
 */
package org.nordatra.app.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PopupViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

    private var swipeEnabled = true

    var fullScreen = false
        set(value) {
            field = value
            invalidate()
        }

    var swipeIsEnable: Boolean
        get() = swipeEnabled
        set(value) {
            swipeEnabled = value
        }

    /**
     * With swiping off this returns false, so the pager does not steal gestures from its children,
     * and onTouchEvent likewise does not consume touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    private fun measureTallestChild(widthMeasureSpec: Int): Int {
        val childCount = childCount
        var tallestChild = 0

        for (n in 0 until childCount) {
            val child = getChildAt(n)
            // Each child gets the pager's width but an unspecified height so it reports its
            // natural height; for children of 120, 300 and 200 px the result is an EXACTLY spec of
            // 300.
            child.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            val childHeight = child.measuredHeight
            if (childHeight > tallestChild) {
                tallestChild = childHeight
            }
        }

        return MeasureSpec.makeMeasureSpec(tallestChild, MeasureSpec.EXACTLY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fullScreen) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // On vérifie la hauteur du plus grand enfant
            val height = measureTallestChild(widthMeasureSpec)
            super.onMeasure(widthMeasureSpec, height)
        }
    }
}
