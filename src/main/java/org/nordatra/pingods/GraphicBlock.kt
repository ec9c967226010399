/*
 * Draws a fixed-height header block whose children are clipped to a curved bottom edge, with an
 * optional background image and an optional illustration chosen from XML attributes. The init
 * block reads the attributes, picks one of two path strings and applies both image types.
 * onMeasure then scales that path from its 375 by 300 design space to the measured size, and
 * dispatchDraw clips every child to the result. Instance state is wrapped in SavedState when saved
 * and unwrapped on restore.
 */
package org.nordatra.pingods

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.BackgroundType
import unnamed.GraphicBlockBinding
import unnamed.IllustrationType
import androidx.core.graphics.PathParser
import unnamed.StyleableRes

class GraphicBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = GraphicBlockBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Rebuilt on every measure pass from pathData and the current scale.
     */
    private var clipPath = Path()
    private val transformMatrix = Matrix()
    private var pathData =
        "M375,0H0V269C73.87,250.21 131.34,240.04 188.5,240C245.62,239.96 302.43,250.02 375,269V0Z"
    /**
     * Vertical extent of the path's design space. The shape's sides end at y 269, so the strip
     * below the curve is clipped away once scaled.
     */
    private var pathHeight = 300f

    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    init {
        context.obtainStyledAttributes(attrs, StyleableRes.graphicBlock, defStyleAttr, 0).apply {
            // Ordinals index the enum entries directly, so an attribute value outside the enum's
            // range throws during inflation.
            val illustrationTypeOrdinal = getInt(StyleableRes.graphicBlockIllustrationType, IllustrationType.OFF.ordinal)
            val isPregnancy = getInt(StyleableRes.graphicBlockIsPregnancy, 0)

            // Any non-zero value selects the variant whose middle curve bows down toward y 298
            // instead of up toward y 240.
            pathData = if (isPregnancy != 0) {
                "M375,0H0V269C72.57,288.13 129.38,298.49 186.5,298.45C243.66,298.4 301.13,287.93 375,269V0Z"
            } else {
                "M375,0H0V269C73.87,250.21 131.34,240.04 188.5,240C245.62,239.96 302.43,250.02 375,269V0Z"
            }

            setIllustrationType(IllustrationType.entries[illustrationTypeOrdinal])

            val backgroundTypeOrdinal = getInt(StyleableRes.graphicBlockBackgroundType, BackgroundType.OFF.ordinal)
            setBackgroundType(BackgroundType.entries[backgroundTypeOrdinal])

            // recycle releases the TypedArray, so no attribute may be read from it after this
            // call.
            recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Only children are clipped, because dispatchDraw runs after the view's own background has
        // already been drawn.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val params = layoutParams as ViewGroup.LayoutParams
        // Height is forced to 300dp on attach, overriding any height given in the layout.
        params.height = dpToPx(300)
        layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a measured size of 1080 by 900 px gives scales of 1080/375 = 2.88 and 900/300 =
        // 3, so the design edge at y 269 lands at 807 px.
        transformMatrix.setScale(measuredWidth / 375f, measuredHeight / pathHeight)
        clipPath = PathParser.createPathFromPathData(pathData).also {
            it.transform(transformMatrix)
        }
    }

    fun setBackgroundType(backgroundType: BackgroundType) {
        with(binding.background) {
            // A null imageRes clears the image instead of keeping the previous one. scaleType
            // changes only when an image is set.
            backgroundType.imageRes?.let {
                setImageResource(it)
                scaleType = backgroundType.scaleType
            } ?: setImageBitmap(null)
        }
    }

    fun setIllustrationType(illustrationType: IllustrationType) {
        binding.pingo.apply {
            illustrationType.resId?.let {
                setImageResource(it)
                (layoutParams as FrameLayout.LayoutParams).apply {
                    width = dpToPx(311)
                    height = dpToPx(466)
                    topMargin = dpToPx(32)
                    bottomMargin = dpToPx(-128)
                }.also { updatedParams -> layoutParams = updatedParams }
            } ?: setImageBitmap(null)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Unwraps SavedState so the superclass receives its own state. Any other Parcelable is
        // passed through unchanged.
        super.onRestoreInstanceState((state as? SavedState)?.state ?: state)
    }

    private class SavedState(val state: Parcelable?) : View.BaseSavedState(state) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(state, flags)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) =
                SavedState(parcel.readParcelable(SavedState::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }

    companion object
}
