/*
 * Renders this image view's drawable with a faint, blurred copy of another view's pixels laid over
 * it wherever the two views overlap on screen. setUnderneathView registers a pre-draw listener on
 * the other view, so each of its frames runs makeOverlay. Buffers are created lazily at one eighth
 * of this view's measured size, and the other view is drawn into the small buffer, shifted by the
 * screen offset between the views. RenderScript blurs that buffer, and the result is composited
 * over a copy of the drawable and set back as this view's image. All buffers, rects and location
 * arrays are fields reused across frames.
 */
package org.nordatra.uikit.child.components.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageView

/**
 * Draws blurred version of bottom-underneath view. Allows to make the illusion of
 * translucent overlay.
 */
class ImageViewWithBluredUnderneath(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    // View underneath
    private var underneathView: View? = null
    /**
     * Holds the drawable rendered at measured size; once non-null it is kept, so later frames
     * reuse the same pixels.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Alpha 50 of 255 keeps the blur faint, and SRC_ATOP limits it to pixels the source image
     * already covers, so transparent parts of the drawable stay transparent.
     */
    private val paint = Paint().apply {
        alpha = 50
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            blendMode = BlendMode.SRC_ATOP
        } else {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
    }
    /**
     * updateCanvasForFrame fills underneathBounds with this view's global visible rect and
     * viewBounds with the underneath view's.
     */
    private val underneathBounds = Rect()
    private val viewBounds = Rect()

    /**
     * The blur buffers are one eighth of this view's measured size; blurInputCanvas is rebuilt
     * every frame with the matching offset and scale.
     */
    private var blurInputCanvas: Canvas? = null
    private var blurInputBitmap: Bitmap? = null
    private var blurOutputBitmap: Bitmap? = null
    /**
     * Holds a mutable copy of sourceBitmap that receives the composited result and is set as the
     * image.
     */
    private var overlayBitmap: Bitmap? = null
    private var overlayCanvas: Canvas? = null

    /**
     * underneathLocation holds this view's screen position and viewLocation the underneath view's;
     * their difference lines up the two views' content.
     */
    private val underneathLocation = IntArray(2)
    private val viewLocation = IntArray(2)

    /**
     * Pre-draw callback: refreshes the blurred overlay once all buffers are ready.
     * Never cancels the current drawing pass.
     */
    private fun makeOverlay(): Boolean {
        // The short-circuit order matters: the input bitmaps must exist before
        // updateCanvasForFrame dereferences blurInputBitmap, and sourceBitmap must exist before
        // ensureOverlayBitmap copies it; any false skips this frame.
        if (underneathView == null ||
            !ensureInputBitmaps() ||
            !ensureSourceBitmap() ||
            !ensureOverlayBitmap() ||
            !updateCanvasForFrame()) return true
        renderUnderneath()
        blurBitmap()
        drawBlurred()

        return true
    }

    private fun renderUnderneath() {
        blurInputBitmap?.apply {
            blurInputCanvas?.apply {
                // The buffer is cleared to transparent first, so pixels from the previous frame do
                // not survive where the other view draws nothing.
                eraseColor(0)
                underneathView?.draw(this)
            }
        }
    }

    /**
     * Actually blurs the input into output bitmaps
     */
    private fun blurBitmap() {
        if (blurInputBitmap == null || blurOutputBitmap == null) return
        // A RenderScript context, the script and both allocations are created and destroyed on
        // each call, so nothing is held between frames.
        RenderScript.create(context).apply {
            // Initialize Blur
            val blur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(this, Element.U8_4(this))
            val targetScriptAllocation = Allocation.createFromBitmap(this, blurInputBitmap)
            val outputScriptAllocation = Allocation.createFromBitmap(this, blurOutputBitmap)
            blur.apply {
                // Radius 4 on the 1/8-scale buffer spreads about 4 × 8 = 32 px at full size, the
                // same 32 used as blurSize in drawBlurred.
                setRadius(4f)
                setInput(targetScriptAllocation)
                forEach(outputScriptAllocation)
            }
            outputScriptAllocation.copyTo(blurOutputBitmap)
            targetScriptAllocation.destroy()
            outputScriptAllocation.destroy()
            blur.destroy()
            destroy()
        }
    }

    /**
     * Draw ImageView's source image and apply blurred view underneat atop of it
     */
    private fun drawBlurred() {
        if (overlayBitmap == null || sourceBitmap == null || overlayCanvas == null || blurOutputBitmap == null) return
        overlayBitmap?.apply {
            eraseColor(0)
            overlayCanvas?.apply {
                // The original image is redrawn first on each frame, so the blur does not build up
                // over earlier results.
                drawBitmap(sourceBitmap!!, 0f, 0f, null)
                // Destination rect: the visible overlap of both views, grown by 32 px on each side
                // to cover the blur spread, then moved into this view's coordinates by subtracting
                // its screen location.
                with(Rect()) {
                    union(underneathBounds)
                    intersect(viewBounds)
                    val blurSize = 32
                    inset(-blurSize, -blurSize)
                    offset(-underneathLocation[0], -underneathLocation[1])

                    // Source rect: the same grown overlap, moved into this view's coordinates and
                    // divided by 8 to address the small blurred buffer. With this view at screen x
                    // 20 and a grown overlap spanning x 100 to 300, the source runs from x 10 to
                    // 35 and the destination from x 80 to 280.
                    val ourLeft = Rect()
                    ourLeft.union(underneathBounds)
                    ourLeft.intersect(viewBounds)
                    ourLeft.inset(-blurSize, -blurSize)
                    ourLeft.offset(-viewLocation[0], -viewLocation[1])
                    val intersectLeft = ourLeft.left - (underneathLocation[0] - viewLocation[0])
                    ourLeft.left = intersectLeft
                    val intersectRight = ourLeft.right - (underneathLocation[0] - viewLocation[0])
                    ourLeft.right = intersectRight
                    val intersectTop = ourLeft.top - (underneathLocation[1] - viewLocation[1])
                    ourLeft.top = intersectTop
                    val intersectBottom = ourLeft.bottom - (underneathLocation[1] - viewLocation[1])

                    ourLeft.set(
                        (intersectLeft / 8f).toInt(),
                        (intersectTop / 8f).toInt(),
                        (intersectRight / 8f).toInt(),
                        (intersectBottom / 8f).toInt()
                    )
                    drawBitmap(blurOutputBitmap!!, ourLeft, this, paint)
                }
            }
        }
        setImageBitmap(overlayBitmap)
    }

    private fun ensureSourceBitmap(): Boolean {
        // A missing drawable leaves this null, and the frame is skipped.
        sourceBitmap = sourceBitmap ?: this.drawable?.toBitmap(measuredWidth, measuredHeight)
        return sourceBitmap != null
    }
    private fun ensureOverlayBitmap(): Boolean {
        if (overlayBitmap != null && overlayCanvas != null) return true
        val source = sourceBitmap ?: return false
        // Falls back to ARGB_8888 when the source reports no config; the copy is mutable so
        // overlayCanvas can draw into it.
        overlayBitmap = source.copy(source.config ?: Bitmap.Config.ARGB_8888, true)
        overlayCanvas = overlayBitmap?.let { Canvas(it) }
        return true
    }

    private fun ensureInputBitmaps(): Boolean {
        // blurInputCanvas is only set by updateCanvasForFrame, so until a frame passes its checks,
        // these bitmaps are reallocated on each call.
        if (blurInputBitmap != null && blurOutputBitmap != null && blurInputCanvas != null) return true
        val blurRatio = 8
        // A 400 × 240 measurement gives 50 × 30 buffers; a side under 8 px truncates to 0, and the
        // frame is skipped.
        val width = (measuredWidth / blurRatio.toFloat()).toInt()
        val height = (measuredHeight / blurRatio.toFloat()).toInt()
        if (width == 0 || height == 0) {
            return false
        }
        blurInputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        blurOutputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return true
    }

    private fun updateCanvasForFrame(): Boolean {
        underneathView?.left
        // The frame is skipped unless both views have a non-empty visible rect with a positive
        // bottom and the two rects overlap.
        getGlobalVisibleRect(underneathBounds)
        if (underneathBounds.isEmpty || underneathBounds.bottom <= 0) return false
        underneathView?.getGlobalVisibleRect(viewBounds)
        if (viewBounds.isEmpty || viewBounds.bottom <= 0) return false
        if (!Rect.intersects(underneathBounds, viewBounds)) return false
        getLocationOnScreen(underneathLocation)
        underneathView?.getLocationOnScreen(viewLocation)

        // Translating by the screen offset divided by 8 and then scaling by 1/8 maps the
        // underneath view's full-size drawing onto the part of the buffer aligned with this view;
        // an offset of 80 px lands at 10 px.
        Canvas(blurInputBitmap!!).apply {
            val blurRatio = 8
            translate(
                (viewLocation[0] - underneathLocation[0]) / blurRatio.toFloat(),
                (viewLocation[1] - underneathLocation[1]) / blurRatio.toFloat()
            )
            scale(1 / blurRatio.toFloat(), 1 / blurRatio.toFloat())
        }.also {
            blurInputCanvas = it
        }

        return true
    }

    fun reattachUnderneathView() {
        // Re-registers the listener with the current view and drops the blur buffers, so they are
        // sized again.
        underneathView?.apply { setUnderneathView(this) }
    }

    fun detachUnderneathView() {
        removePreDrawListener()
    }

    fun setUnderneathView(underneathView: View?) {
        // Nulling the buffers makes ensureInputBitmaps reallocate at the current measured size on
        // the next frame.
        blurInputBitmap = null
        blurOutputBitmap = null
        // The listener is one fixed instance, so removing it before adding keeps a view from
        // holding it twice.
        this.underneathView?.viewTreeObserver
            ?.removeOnPreDrawListener(preDrawListener)

        underneathView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        this.underneathView = underneathView
    }

    private fun removePreDrawListener() {
        underneathView?.viewTreeObserver
            ?.removeOnPreDrawListener(preDrawListener)
    }

    /**
     * Only one instance exists, so removeOnPreDrawListener can match it; it returns makeOverlay's
     * result, which is always true.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener =
        ViewTreeObserver.OnPreDrawListener { this.makeOverlay() }

    /**
     * A BitmapDrawable's own bitmap is returned when its size already matches; otherwise an
     * unfiltered scaled copy is made.
     */
    private fun Drawable.toBitmap(width: Int, height: Int): Bitmap {
        return when (this) {
            is BitmapDrawable -> {
                if (this.bitmap.width == width && this.bitmap.height == height) {
                    this.bitmap
                } else {
                    Bitmap.createScaledBitmap(this.bitmap, width, height, false)
                }
            }
            else -> {
                // Other drawables are drawn into a new bitmap of at least 1 × 1, since zero or
                // negative sizes are replaced by 1.
                val calculatedWidth = if (width > 0) width else 1
                val calculatedHeight = if (height > 0) height else 1
                val bitmap = Bitmap.createBitmap(
                    calculatedWidth,
                    calculatedHeight,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                this.setBounds(0, 0, calculatedWidth, calculatedHeight)
                this.draw(canvas)
                bitmap
            }
        }
    }
}
