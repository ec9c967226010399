/*
 * Draws a view's content clipped to a rectangle whose corners can each be rounded or square. The
 * owning view calls setBounds after layout and, from its draw, calls drawClipped with itself as
 * the ContentDrawer. drawClipped paints a mask into an offscreen layer, then draws the content
 * into a second layer that is merged with SRC_IN, so only content over the mask survives. Radius
 * and corner flags come from the RoundedLayout attributes, and setRadius can change the radius
 * later.
 */
package org.nordatra.uikit.child.components.roundedframelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.Styleable;

public class RoundedClipHelper {

    public interface ContentDrawer {
        void drawContent(Canvas c);
    }

    /**
     * The radii are clamped to the range 0 to half the box's size; for example, a 100×40 box with
     * r = 30 gives rx = 30 and ry = 20. Tracing starts on the right edge and runs
     * counter-clockwise. A rounded corner is a quadratic curve whose control point is the box
     * corner. A square corner runs out to the box corner and back along the other edge.
     */
    static Path buildCornerPath(
            float left, float top, float right, float bottom, float rx, float ry,
            boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft
    ) {
        final Path result = new Path();

        if(rx < 0) {
            rx = 0;
        }

        if(ry < 0) {
            ry = 0;
        }

        if(rx > (right - left) / 2) {
            rx = (right - left) / 2;
        }

        if(ry > (bottom - top) / 2) {
            ry = (bottom - top) / 2;
        }

        // Length of the straight edge left between two corner allowances.
        float widthMinusCorners = (right - left) - (2 * rx);
        float heightMinusCorners = (bottom - top) - (2 * ry);

        result.moveTo(right, top + ry);

        // Top right corner
        if(topRight) {
            result.rQuadTo(0, -ry, -rx, -ry);
        } else {
            result.rLineTo(0, -ry);
            result.rLineTo(-rx, 0);
        }

        result.rLineTo(-widthMinusCorners, 0);

        // Top left corner
        if(topLeft) {
            result.rQuadTo(-rx, 0, -rx, ry);
        } else {
            result.rLineTo(-rx, 0);
            result.rLineTo(0, ry);
        }

        result.rLineTo(0, heightMinusCorners);

        // Bottom left corner
        if(bottomLeft) {
            result.rQuadTo(0, ry, rx, ry);
        } else {
            result.rLineTo(0, ry);
            result.rLineTo(rx, 0);
        }

        result.rLineTo(widthMinusCorners, 0);

        // Bottom right corner
        if(bottomRight) {
            result.rQuadTo(rx, 0, rx, -ry);
        } else {
            result.rLineTo(rx, 0);
            result.rLineTo(0, -ry);
        }

        result.rLineTo(0, -heightMinusCorners);
        result.close();

        return result;
    }


    // region fields

    float radius;

    /**
     * In the view's own coordinates. It stays an empty rectangle until setBounds is called.
     */
    RectF bounds;

    /**
     * SRC_IN keeps pixels from the content layer only where the mask below already has alpha.
     */
    Paint clipPaint;
    Paint borderPaint;

    boolean roundTopLeft;
    boolean roundTopRight;
    boolean roundBottomLeft;
    boolean roundBottomRight;

    // endregion

    // region constructors

    public RoundedClipHelper(Context context, AttributeSet attrs) {
        super();

        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RoundedLayout);
        // Radius is read as whole pixels, and the default of 0 disables clipping. All four corners
        // are rounded unless an attribute turns one off.
        radius = a.getDimensionPixelSize(Styleable.RoundedLayout_radius, 0);
        roundTopLeft = a.getBoolean(Styleable.RoundedLayout_roundTopLeft, true);
        roundTopRight = a.getBoolean(Styleable.RoundedLayout_roundTopRight, true);
        roundBottomLeft = a.getBoolean(Styleable.RoundedLayout_roundBottomLeft, true);
        roundBottomRight = a.getBoolean(Styleable.RoundedLayout_roundBottomRight, true);
        a.recycle();
    }

    // endregion

    // region public methods

    public void drawClipped(Canvas c, ContentDrawer drawer) {
        // A radius of zero or less skips both layers and draws the content directly.
        if(radius <= 0) {
            drawer.drawContent(c);
            return;
        }

        // The outer layer keeps the mask apart from what is already on the canvas, so SRC_IN
        // compares only against the mask.
        c.saveLayerAlpha(bounds, 255, Canvas.ALL_SAVE_FLAG);

        // The round rectangle rounds all four corners. The corner path is then painted over it,
        // filling back square corners where a flag is false, so the mask is the union of both
        // shapes.
        c.drawRoundRect(bounds, radius, radius, borderPaint);
        final Path cornerPath = buildCornerPath(
                bounds.left, bounds.top, bounds.right, bounds.bottom,
                radius, radius,
                roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft
        );
        c.drawPath(cornerPath, borderPaint);

        // draw the view
        c.saveLayer(bounds, clipPaint, Canvas.ALL_SAVE_FLAG);
        {
            c.drawColor(0);
            drawer.drawContent(c);
        }
        // Restoring the inner layer merges the content onto the mask with clipPaint's SRC_IN. The
        // outer restore then draws the clipped result onto the canvas.
        c.restore();

        c.restore();
    }

    public void setRadius(float r) {
        radius = r;
    }

    /**
     * Takes a width and height rather than right and bottom, and converts them to edges.
     */
    public void setBounds(int left, int top, int width, int height) {
        bounds.left = left;
        bounds.top = top;
        bounds.right = left + width;
        bounds.bottom = top + height;
    }

    // endregion
}
