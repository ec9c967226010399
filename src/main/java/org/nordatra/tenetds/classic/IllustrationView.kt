/*
 * Stacks two full-size ImageViews in a frame and clips both to a rounded rectangle. The backdrop
 * is added first, so the image draws over it. The clip is computed from the view's current size.
 * Callers set each layer separately from IllustrationHolder values and clear both together.
 */
package org.nordatra.tenetds.classic

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.DensityUtil

/** An illustration over its backdrop, clipped to rounded corners; UniversalBlock inflates two. */
class IllustrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Added before image, so it sits lower in the child order and is drawn underneath.
     */
    private val backdrop = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val image = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the view's width and height each time an outline is requested, so the
                // rounded clip follows the current size.
                outline.setRoundRect(0, 0, view.width, view.height, CORNER_RADIUS)
            }
        }
        // Without this the outline would shape only the shadow. Setting it to true makes the
        // children clip to the rounded corners.
        clipToOutline = true
    }

    /**
     * True if either layer holds a drawable, so a backdrop alone counts as an illustration.
     */
    fun hasIllustration(): Boolean = image.drawable != null || backdrop.drawable != null

    fun clearIllustration() {
        image.setImageDrawable(null)
        backdrop.setImageDrawable(null)
    }

    /**
     * The when is exhaustive over the sealed holder, so a new holder subtype will not compile here
     * until it is handled.
     */
    fun setIllustration(
        illustration: IllustrationHolder<*>
    ) = when (illustration) {
        is IllustrationHolder.DrawableHolder -> image.setImageDrawable(illustration.image)
    }

    fun setIllustrationBackground(
        background: IllustrationHolder<*>
    ) = when (background) {
        is IllustrationHolder.DrawableHolder -> backdrop.setImageDrawable(background.image)
    }

    companion object {
        private const val SIZE = 8

        /**
         * Computed once, when the companion loads: 8 dp converted to pixels.
         */
        private val CORNER_RADIUS = DensityUtil.dpToPxFloat(SIZE.toFloat())
    }
}
