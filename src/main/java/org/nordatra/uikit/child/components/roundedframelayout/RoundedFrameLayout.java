/*
 * A FrameLayout that clips its drawing with RoundedClipHelper, which calls drawContent back inside
 * its layers, and that lets SizeMeasurer replace its measure specs. onLayout keeps the clip bounds
 * equal to the view's size.
 */
package org.nordatra.uikit.child.components.roundedframelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.SizeMeasurer;

public class RoundedFrameLayout extends FrameLayout implements RoundedClipHelper.ContentDrawer {

    RoundedClipHelper helper;
    SizeMeasurer measurer;

    // region constructors

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Makes sure draw() runs for this ViewGroup even when it has no background.
        setWillNotDraw(false);

        helper = new RoundedClipHelper(context, attrs);
        measurer = new SizeMeasurer(context, attrs);
    }

    // endregion

    // region overrides

    @Override
    public void drawContent(Canvas c) {
        // Goes to the framework's draw, since draw here only hands off to the helper.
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

        // Bounds are in local coordinates and cover the whole view after each layout.
        helper.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int[] widthAndHeight = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        // Index 0 of the result is used as the width spec and index 1 as the height spec.
        super.onMeasure(widthAndHeight[0], widthAndHeight[1]);
    }

    // endregion

    // region public methods

    public void setRound(float round) {
        // Stores the radius only; a later redraw is needed to see the change.
        helper.setRadius(round);
    }

    // endregion
}
