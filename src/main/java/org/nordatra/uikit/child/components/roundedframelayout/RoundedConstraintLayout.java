/*
 * A ConstraintLayout whose drawing is clipped through RoundedClipHelper and whose measure specs
 * are first rewritten by SizeMeasurer. draw gives itself to the helper, which calls back
 * drawContent, so the normal drawing runs inside the clip layers. After each layout, the helper's
 * bounds are reset to the view's full size.
 */
package org.nordatra.uikit.child.components.roundedframelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.SizeMeasurer;

/**
 * Layout with rounded corners
 */
public class RoundedConstraintLayout extends ConstraintLayout implements RoundedClipHelper.ContentDrawer {

    RoundedClipHelper helper;
    SizeMeasurer measurer;

    // region constructors

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without this, a ViewGroup with nothing of its own to draw can skip draw(), and the
        // clipping would never run.
        setWillNotDraw(false);

        helper = new RoundedClipHelper(context, attrs);
        measurer = new SizeMeasurer(context, attrs);
    }

    // endregion

    // region overrides

    @Override
    public void drawContent(Canvas c) {
        // Calls super.draw rather than draw, because draw would hand control back to the helper
        // and recurse.
        super.draw(c);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        helper.drawClipped(canvas, this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        helper.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The returned array holds the replacement width spec at index 0 and the height spec at
        // index 1.
        final int[] widthAndHeight = measurer.measure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthAndHeight[0], widthAndHeight[1]);
    }

    // endregion

    // region public methods

    public void setRound(float round) {
        // Only stores the new radius and does not invalidate, so it shows on the next redraw.
        helper.setRadius(round);
    }

    // endregion
}
