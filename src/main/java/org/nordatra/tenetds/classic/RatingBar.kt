/*
 * Concrete rating bar that inflates its own binding and gives each of its five stars the same star
 * drawable resource.
 */
package org.nordatra.tenetds.classic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import unnamed.BaseRatingBar
import unnamed.Drawables
import org.nordatra.tenetds.databinding.RatingBarBinding

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRatingBar(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so it is initialized by the time setupStars runs.
     */
    override val binding = RatingBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupStars()
    }

    private fun setupStars() {
        with(binding) {
            // Each star makes its own getDrawable call instead of sharing one reference.
            star1.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ratingStar))
            star2.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ratingStar))
            star3.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ratingStar))
            star4.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ratingStar))
            star5.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ratingStar))
        }
    }
}
