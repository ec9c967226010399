/*
 * Shows a short message with an optional checkbox icon. show sets the text, fades the whole view
 * in over 200 ms, and starts fading it out 1500 ms after the animation begins. Separately, it
 * calls onClosed on the main thread after 1500 ms.
 */
package org.nordatra.uikit.child.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AlertToastBinding
import unnamed.ResultProvider

class AlertToastView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    companion object {

        private const val ANIMATION_TIME = 200L
        private const val DURATION_SHORT = 1500L

    }

    private val binding = AlertToastBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Kept so that a repeated show can cancel the earlier fade sequence; it is null until the
     * first show.
     */
    private var animator: AnimatorSet? = null

    fun show(
        text: String,
        withCheckBox: Boolean,
        onClosed: ResultProvider<Unit>
    ) {
        binding.checkboxImageView.visibility = if (withCheckBox) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.textView.apply {
            setText(text.trim())
            // Without the checkbox the text may wrap without a line limit; with it, maxLines keeps
            // whatever value it already had.
            if (!withCheckBox) {
                maxLines = Int.MAX_VALUE
            }
        }

        visibility = View.VISIBLE

        val duration = DURATION_SHORT
        val animationDuration = ANIMATION_TIME

        animator?.cancel()
        animator = AnimatorSet().apply {
            play(
                ObjectAnimator
                    .ofFloat(this@AlertToastView, View.ALPHA, 0f, 1f)
                    .setDuration(animationDuration)
            )

            // after(duration) delays the fade-out from the start of the set, so alpha goes from 0
            // to 1 over 0–200 ms and from 1 to 0 over 1500–1700 ms. Visibility stays VISIBLE at
            // alpha 0.
            play(
                ObjectAnimator
                    .ofFloat(this@AlertToastView, View.ALPHA, 1f, 0f)
                    .setDuration(animationDuration)
            ).after(duration)
            start()
        }

        // Fires at 1500 ms, when the fade-out begins rather than when it ends.
        scope.launch {
            delay(duration)
            onClosed.provide()
        }
    }

}
