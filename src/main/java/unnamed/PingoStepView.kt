package unnamed

import android.content.Context
import android.text.BidiFormatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Manages the visual Pingo progress indicator for steps.
 * Inflates the progress layout and handles RTL label alignment,
 * component positioning based on distance limits, and progress bar updates.
 *
 * Usage:
 * ```
 * val pingoStepView = PingoStepView(context)
 * pingoStepView.attachTo(parent)
 * pingoStepView.setStep(stepCount)
 * ```
 */
internal class PingoStepView(
    private val context: Context,
) {
    private val binding: ProgressViewBinding = ProgressViewBinding.inflate(LayoutInflater.from(context), null, false)
    private val progressBar: LinearLayout = binding.progressBar
    private val pingoProgressView: LinearLayout = binding.pingoProgressView
    private val stepCounterTextView: TextView = binding.stepCounterTextView
    private val pingoImageView: AppCompatImageView = binding.pingoImageView
    private val startLineView: View = binding.startLineView
    private val middleLineView: View = binding.middleLineView
    private val endLineView: View = binding.endLineView

    private companion object;

    init {
        // BidiFormatter.getInstance() follows the default locale, so labels align to END in
        // right-to-left locales and to START otherwise.
        val layoutGravityAlignment = if (BidiFormatter.getInstance().isRtlContext) {
            Gravity.END
        } else {
            Gravity.START
        }

        // Configure distance TextViews alignment
        val distanceTextViews = listOf(
            binding.textView0,
            binding.textView1,
            binding.textView2,
            binding.textView3
        )
        // Label text is set before alignment, and neither step depends on the other.
        setupDistanceLabels()
        distanceTextViews.forEach { it.gravity = layoutGravityAlignment }
    }

    /** Attaches the root view of the layout into the given [parent] ViewGroup. */
    fun attachTo(parent: ViewGroup) {
        parent.addView(binding.root)
    }

    /**
     * Shows the Pingo progress indicator and updates it for the current step
     * once the root view has been laid out.
     * @param step The current step number.
     */
    fun setStep(step: Int) {
        val root = binding.root
        // calculateStepOffset reads the x positions of the line views, which are only valid after
        // a completed layout with no pending relayout.
        if (root.isLaidOut &&
            !root.isLayoutRequested
        ) {
            pingoProgressView.visibility = View.VISIBLE
            updatePingoImage(step)
            updateProgressBar(step)
        } else {
            // Until then the update is deferred to the next layout pass of the root.
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // Removed first so it runs once. Its own layoutParams changes trigger another
                    // layout, which would otherwise call it again.
                    view.removeOnLayoutChangeListener(this)
                    pingoProgressView.visibility = View.VISIBLE
                    updatePingoImage(step)
                    updateProgressBar(step)
                }
            })
        }
    }

    /** Updates the start margin of the step counter TextView according to the given resource. */
    private fun setStartMargin(margin: Int) {
        val param = stepCounterTextView.layoutParams as ViewGroup.MarginLayoutParams
        param.marginStart = context.resources.getDimensionPixelSize(margin)
        // Reassigning the params requests a new layout so the margin takes effect.
        stepCounterTextView.layoutParams = param
    }

    /** Computes the horizontal offset of the Pingo view for the given step count. */
    private fun calculateStepOffset(steps: Int): Int {
        val totalDistance = DistanceLimit.LIMIT_2.value
        val dimen28: Int = context.resources.getDimensionPixelSize(Dimens.base)
        // The track has two segments. Steps up to LIMIT_2 map onto the part before the middle
        // line, and later steps onto the part from the middle line to the end line.
        return if (steps <= totalDistance) {
            val distance =
                (middleLineView.x - startLineView.x) - (dimen28 - startLineView.x)
            scaleStepOffset(totalDistance, distance, steps)
        } else {
            val distance = endLineView.x - middleLineView.x
            val offset = scaleStepOffset(totalDistance, distance, steps - totalDistance)
            // The second segment starts where the first ends, at the middle line less the base
            // width.
            offset + (middleLineView.x - dimen28).toInt()
        }
    }

    /** Scales a distance value into a pixel offset. */
    private fun scaleStepOffset(limit: Int, length: Float, steps: Int): Int =
        ((length / limit) * steps).toInt()

    /** Configures the text labels showing distance limits. */
    private fun setupDistanceLabels() = with(binding) {
        // The first label shows the raw value, without the distance format.
        textView0.text = DistanceLimit.LIMIT_1.value.toString()
        setDistanceText(textView1, DistanceLimit.LIMIT_2)
        setDistanceText(textView2, DistanceLimit.LIMIT_3)
        setDistanceText(textView3, DistanceLimit.LIMIT_4)
    }

    /** Formats and sets a distance value into the corresponding TextView. */
    private fun setDistanceText(textView: TextView, distance: DistanceLimit) {
        // Divided by 1000 as a float so fractions survive, e.g. 2500 is passed as 2.5.
        val formatted = DistanceFormatter.format(distance.value / 1000f)
        textView.text = context.getString(Strings.distanceFormat, formatted)
    }

    /** Updates the Pingo image and margins depending on the step. */
    private fun updatePingoImage(step: Int) {
        val imageRes: Int
        if (step == 0) {
            setStartMargin(Dimens.firstStepMargin)
            imageRes = Drawables.pingoStart
        } else {
            setStartMargin(Dimens.stepMargin)
            imageRes = Drawables.pingoStep
        }
        pingoImageView.setImageResource(imageRes)
    }

    /** Updates both the progress bar and the Pingo position based on current step. */
    private fun updateProgressBar(step: Int) {
            stepCounterTextView.text = step.toString()

            val dimension: Int = context.resources.getDimensionPixelSize(Dimens.base)
            // At or beyond LIMIT_4, the bar fills the parent and the indicator is pinned to the
            // end, so no offset is computed.
            if (step >= DistanceLimit.LIMIT_4.value) {
                val params = progressBar.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                progressBar.layoutParams = params

                val pingoParams = pingoProgressView.layoutParams as FrameLayout.LayoutParams
                pingoParams.gravity = Gravity.END
                pingoProgressView.layoutParams = pingoParams
            } else {
                // Clamped so a negative step, or a middle line placed before the base width,
                // cannot give a negative width or margin.
                val stepOffset: Int = calculateStepOffset(step).coerceAtLeast(0)

                val params = progressBar.layoutParams as ViewGroup.MarginLayoutParams
                // Step 0 shows an empty bar. Any other step gets at least the base width plus the
                // offset.
                params.width = if (step == 0) 0 else dimension + stepOffset
                progressBar.layoutParams = params

                val pingoParams = pingoProgressView.layoutParams as FrameLayout.LayoutParams
                pingoParams.marginStart = stepOffset
                // Clears an END gravity left from an earlier full bar, so marginStart positions
                // the indicator again.
                pingoParams.gravity = Gravity.NO_GRAVITY
                pingoProgressView.layoutParams = pingoParams
            }
    }
}
