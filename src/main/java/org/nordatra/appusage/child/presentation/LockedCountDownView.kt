/*
 * Card view showing a countdown timer and one action button. Init rounds the corners to 20dp, sets
 * the background color and forwards button clicks to onButtonClickAction, which the host assigns
 * afterwards. setButtonEnabled changes the label together with the enabled flag, and setTimer
 * styles the timer text in two parts.
 */
package org.nordatra.appusage.child.presentation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import org.nordatra.appusage.child.databinding.ViewLockedCountDownBinding
import org.koin.core.component.KoinComponent
import unnamed.ColorIds
import unnamed.DensityUtil
import unnamed.StringIds
import unnamed.StyleIds
import unnamed.setClickListener

internal class LockedCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr),
    KoinComponent {

    /**
     * Passing this as the parent attaches the inflated layout directly to the card.
     */
    private val binding: ViewLockedCountDownBinding =
        ViewLockedCountDownBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read on each click, so clicks before it is assigned do nothing.
     */
    var onButtonClickAction: (() -> Unit)? = null

    init {
        radius = DensityUtil.dpToPx(20).toFloat()
        setCardBackgroundColor(context.getColor(ColorIds.countDownCardBackground))
        binding.button.setClickListener { onButtonClickAction?.invoke() }
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        binding.button.text = resources.getString(
            if (isEnabled) StringIds.buttonTextEnabled else StringIds.buttonTextDisabled
        )
        binding.button.isEnabled = isEnabled
    }

    /**
     * Needs at least 8 characters: characters 0–4 get the leading style and 5–7 the trailing one,
     * so "12:34:56" styles "12:34" and ":56". Shorter text makes setSpan throw
     * IndexOutOfBoundsException, and characters past 8 stay unstyled.
     */
    fun setTimer(timerValue: String) {
        binding.timer.text = SpannableStringBuilder(timerValue)
            .apply {
                setSpan(
                    TextAppearanceSpan(context, StyleIds.timerLeadingAppearance),
                    0,
                    5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    TextAppearanceSpan(context, StyleIds.timerTrailingAppearance),
                    5,
                    8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
    }


}
