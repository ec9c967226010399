/*
 * Lays out five star images from its inflated binding and gives each of them the same star
 * drawable during construction.
 */
package org.nordatra.pingods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import unnamed.BaseBindingView
import unnamed.ContextResources
import unnamed.DrawableIds
import unnamed.RatingBarBinding

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseBindingView(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in declaration order, so the binding and its stars
     * exist before setStarDrawables is called.
     */
    override val binding = RatingBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        setStarDrawables()
    }

    private fun setStarDrawables() = with(binding) {
        // No rating value is applied here, so all five stars start with the same image.
        firstStar.setImageDrawable(ContextResources.getDrawable(context, DrawableIds.star))
        secondStar.setImageDrawable(ContextResources.getDrawable(context, DrawableIds.star))
        thirdStar.setImageDrawable(ContextResources.getDrawable(context, DrawableIds.star))
        fourthStar.setImageDrawable(ContextResources.getDrawable(context, DrawableIds.star))
        fifthStar.setImageDrawable(ContextResources.getDrawable(context, DrawableIds.star))
    }
}
