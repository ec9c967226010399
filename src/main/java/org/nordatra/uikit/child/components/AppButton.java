/*
 * A button that can take one of the shared fonts from AppTextView and cap its measured width. The
 * constructor reads the style attributes once. onMeasure narrows the incoming width spec before
 * the normal measure runs.
 */
package org.nordatra.uikit.child.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.Styleable;

public class AppButton extends AppCompatButton {

    /**
     * Width cap in pixels from the maxWidth attribute; 0 leaves measuring unchanged.
     */
    int maxWidth;

    // region constructors

    public AppButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AppButton);

        // The value indexes AppTextView.fontFiles, and the default of -1 keeps the theme's
        // typeface.
        int font = a.getInt(Styleable.AppButton_font, -1);
        if(font >= 0) {
            setTypeface(AppTextView.loadTypeface(context, AppTextView.fontFiles.get(font)));
        }

        maxWidth = a.getDimensionPixelSize(Styleable.AppButton_maxWidth, 0);

        a.recycle();
    }

    // endregion

    // region overrides

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            if(widthMode != MeasureSpec.UNSPECIFIED) {
                // Keeps the parent's mode and takes the smaller size; for example, EXACTLY 800
                // with maxWidth 500 becomes EXACTLY 500.
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), widthMode), heightMeasureSpec);
            } else {
                // With no parent limit, the cap becomes an AT_MOST bound, so the button can still
                // be narrower than maxWidth.
                super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            }
        }
    }

    // endregion
}
