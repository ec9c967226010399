package org.nordatra.app.presentation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.nordatra.uikit.child.components.roundedframelayout.RoundedClipHelper;

/**
 * LinearLayout whose content is clipped to rounded corners by RoundedClipHelper.
 */
public class RoundedLinearLayout extends LinearLayout implements RoundedClipHelper.ContentDrawer {

    private final RoundedClipHelper helper;

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, the ViewGroup skips draw(), and the rounded clip never runs.
        setWillNotDraw(false);
        helper = new RoundedClipHelper(context, attrs);
    }

    @Override
    public void drawContent(Canvas c) {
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

    public void setRound(float round) {
        helper.setRadius(round);
    }
}
