/*
 * Animates three card views into a fanned stack. bindViews must run first to look up the cards.
 * startAnimation then builds two AnimatorSets and starts them at once: the translation set slides
 * the first card left and the third card right, both downward, while the rotation set tilts all
 * three cards along an oscillating curve. stopAnimation cancels both sets and writes the start
 * values kept in fields back onto the cards, so they return to where the animators began.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import org.nordatra.app.presentation.screens.todochildpopup.PopupCardView
import kotlin.math.cos
import kotlin.math.sin

class CardStackAnimator(context: Context, layoutId: Int): StepItem(layoutId) {

    private val context: Context = context
    private val density = context.resources.displayMetrics.density
    /**
     * Converted from dp to pixels; with density 2.0 the first card ends 152 px left and 80 px
     * lower, and the third card mirrors X to +152 px.
     */
    private val endTranslationX = -76f * density
    private val endTranslationY = 40f * density

    private val firstCardEndRotation = -9.96f
    private val secondCardEndRotation = -4.06f
    private val thirdCardEndRotation = 9.06f

    private var startTranslationX = 0f
    private var startTranslationY = 0f

    private var firstCardStartRotation = 0f
    private var secondCardStartRotation = 0f
    private var thirdCardStartRotation = 0f

    private lateinit var card1: PopupCardView
    private lateinit var card2: PopupCardView
    private lateinit var card3: PopupCardView

    private lateinit var animationList: List<AnimatorSet>

    override fun bindViews(view: View) {
        card1 = view.findViewById<View>(CardViewIds.card1) as PopupCardView
        card2 = view.findViewById<View>(CardViewIds.card2) as PopupCardView
        card3 = view.findViewById<View>(CardViewIds.card3) as PopupCardView
    }

    override fun startAnimation() {
        // Returns quietly if bindViews has not run; animationList is only assigned past this
        // check, so stopAnimation can rely on the cards being bound whenever the list is set.
        if (!hasAllCards()) return

        animationList = listOf(
            createTranslationAnimation(),
            createRotationAnimation()
        )
    }

    override fun stopAnimation() {
        super.stopAnimation()
        // Skips cancelling and resetting when startAnimation never got past its card check.
        if (!::animationList.isInitialized) return
        animationList.forEach { it.cancel() }
        // Cancel leaves each property at its mid-animation value, so the start values are written
        // back; card2 is only rotated, so only its rotation is restored.
        resetCardPositions()
    }

    private fun createRotationAnimation(): AnimatorSet {
        val firstCardRotation = ObjectAnimator.ofFloat(
            card1,
            "rotation",
            firstCardStartRotation,
            firstCardEndRotation
        )

        val secondCardRotation = ObjectAnimator.ofFloat(
            card2,
            "rotation",
            secondCardStartRotation,
            secondCardEndRotation
        )

        val thirdCardRotation = ObjectAnimator.ofFloat(
            card3,
            "rotation",
            thirdCardStartRotation,
            thirdCardEndRotation
        )

        val rotationAnimation = AnimatorSet()
        rotationAnimation.playTogether(
            firstCardRotation,
            secondCardRotation,
            thirdCardRotation
        )
        rotationAnimation.duration = 1000
        // Runs from 1000 to 2000 ms after start, overlapping the translation that runs from 1350
        // to 2100 ms.
        rotationAnimation.startDelay = 1000
        rotationAnimation.interpolator = TimeInterpolator { timeFraction -> oscillate(timeFraction) }
        // Started here, so the set is already running when startAnimation stores it in
        // animationList.
        rotationAnimation.start()
        return rotationAnimation
    }

    /**
     * Turns time into progress that overshoots. The first half follows sin(2πt), reaching 1 at
     * t=0.25 and falling back to 0 at t=0.5; the second half rises along a half cosine, giving 0.5
     * at t=0.75 and 1 at t=1. Each card therefore tilts to its end angle, swings back to its start
     * angle, then settles at the end angle.
     */
    private fun oscillate(timeFraction: Float): Float {
        return if (timeFraction <= 0.5) {
            sin(2.0 * Math.PI * timeFraction).toFloat()
        } else {
            val timeFractionShifted = 2.0 * (timeFraction - 0.5)
            (cos((timeFractionShifted + 1.0) * Math.PI) / 2.0 + 0.5).toFloat()
        }
    }

    private fun createTranslationAnimation(): AnimatorSet {
        val firstCardAnimatorX = ObjectAnimator.ofFloat(
            card1,
            "translationX",
            startTranslationX,
            endTranslationX
        )

        val firstCardAnimatorY = ObjectAnimator.ofFloat(
            card1,
            "translationY",
            startTranslationY,
            endTranslationY
        )

        val thirdCardAnimatorX = ObjectAnimator.ofFloat(
            card3,
            "translationX",
            startTranslationX,
            -endTranslationX
        )

        val thirdCardAnimatorY = ObjectAnimator.ofFloat(
            card3,
            "translationY",
            startTranslationY,
            endTranslationY
        )

        val translationAnimation = AnimatorSet()
        translationAnimation.playTogether(
            firstCardAnimatorX,
            firstCardAnimatorY,
            thirdCardAnimatorX,
            thirdCardAnimatorY
        )
        translationAnimation.duration = 750
        translationAnimation.startDelay = 1350
        translationAnimation.interpolator = AccelerateDecelerateInterpolator()
        translationAnimation.start()
        return translationAnimation
    }

    private fun hasAllCards(): Boolean {
        return ::card1.isInitialized && ::card2.isInitialized && ::card3.isInitialized
    }

    private fun resetCardPositions() {
        card1.translationX = startTranslationX
        card1.translationY = startTranslationY
        card3.translationX = startTranslationX
        card3.translationY = startTranslationY
        card1.rotation = firstCardStartRotation
        card2.rotation = secondCardStartRotation
        card3.rotation = thirdCardStartRotation
    }

    companion object
}
