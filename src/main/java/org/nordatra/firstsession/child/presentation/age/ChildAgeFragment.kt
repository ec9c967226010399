/*
 * Collects a child's age on one screen and hands the decisions to a presenter obtained from Koin
 * as ChildAgeViewModel. Text edits, the IME Done action and the continue button all go to the
 * presenter, and the presenter answers through the ChildAgeView callbacks: showing or hiding
 * progress, enabling or disabling continue, and hiding the keyboard. The keyboard opens on resume
 * and closes on any touch of the root. System bar insets push the title down and animate the
 * continue button up, and a shared animator field lets each new inset pass cancel the running
 * animation.
 */
package org.nordatra.firstsession.child.presentation.age

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ChildAgeBinding
import unnamed.ChildAgePresenter
import unnamed.ChildAgeView
import unnamed.ChildAgeViewModel
import unnamed.KeyboardUtils
import unnamed.applyWindowInsets
import unnamed.bottomInset
import unnamed.topInset

internal class ChildAgeFragment :
    BaseMvpFragment<ChildAgeView, ChildAgePresenter>(),
    ChildAgeView {

    private lateinit var bindings: ChildAgeBinding
    override val presenter: ChildAgePresenter by viewModel<ChildAgeViewModel>()
    /**
     * Holds the running bottom-margin animation so the next inset pass can cancel it before
     * starting another.
     */
    private var animator: Animator? = null

    override fun showProgress() {
        bindings.progress.isVisible = true
    }

    override fun hideProgress() {
        bindings.progress.isVisible = false
    }

    /**
     * Enabling continue also hides the separate goButton and clears its listener, so only one of
     * the two actions is offered at a time.
     */
    override fun enableContinue() {
        bindings.btnGo.isEnabled = true
        hideGoButton()
    }

    /**
     * Disabling continue shows goButton, whose click goes to presenter.onGo() instead of
     * onContinue().
     */
    override fun disableContinue() {
        bindings.btnGo.isEnabled = false
        showGoButton()
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(bindings.ageLayout.editText)
    }

    override fun onResume() {
        super.onResume()

        // Opens the keyboard on the age field every time the screen resumes, not only the first
        // time.
        KeyboardUtils.showKeyboard(bindings.ageLayout.editText)
    }

    override fun onStart() {
        super.onStart()
        // The blur target is reattached in onStart and detached in onStop, so it is linked only
        // while the fragment is started.
        bindings.blurUnderneath.reattachUnderneathView()
    }

    override fun onStop() {
        super.onStop()
        bindings.blurUnderneath.detachUnderneathView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container; the binding is kept in the lateinit field that every
        // other method reads.
        bindings = ChildAgeBinding.inflate(inflater)

        return bindings.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        // Returning true consumes the touch, so taps on empty space only close the keyboard.
        bindings.root.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(bindings.ageLayout.editText)
            true
        }
        bindings.blurUnderneath.setUnderneathView(bindings.underneathView)

        bindings.btnGo.setOnClickListener {
            presenter.onContinue()
        }

        bindings.ageLayout.editText.apply {
            // Returns true for every action so the IME never runs its default handling, but only
            // IME_ACTION_DONE submits.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onContinue()
                }
                true
            }

            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no-op
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Sends the whole current text on each change, and a null sequence becomes
                        // an empty string.
                        presenter.onTextChanged(s?.toString().orEmpty())
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // no-op
                    }
                }
            )
        }

    }

    // Shifts the title and the continue button by the system bar insets.
    private fun setupInsets() {
        // Original margins are read once, before any insets arrive, so each dispatch adds the
        // inset to the layout value instead of stacking. With a 16px bottom margin and a 48px
        // bottom inset, every pass targets 64, never 112.
        val initialContinueBottomMargin = (bindings.btnGo.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.bottomMargin
            ?: 0
        val initialTitleTopMargin = (bindings.title.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.topMargin
            ?: 0

        bindings.root.applyWindowInsets { insets ->
            bindings.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = initialTitleTopMargin + insets.topInset
            }
            bindings.btnGo.layoutParams.let { layoutParams ->
                animateBottomMargin((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0, initialContinueBottomMargin + insets.bottomInset)
            }

            // Returns the insets unchanged.
            insets
        }
    }

    private fun animateBottomMargin(startValue: Int, endValue: Int) {
        // Cancelling first stops two animators from writing the same margin at once.
        animator?.cancel()
        animator = ValueAnimator.ofInt(startValue, endValue).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                // Assigning layoutParams back, not just mutating them, is what makes the button
                // lay out again with the new margin.
                bindings.btnGo.layoutParams = (
                    bindings.btnGo.layoutParams as ViewGroup.MarginLayoutParams
                    ).apply {
                    bottomMargin = animatedValue
                }
            }
            start()
        }
    }

    private fun showGoButton() {
        bindings.goButton.run {
            setOnClickListener {
                presenter.onGo()
            }
            isVisible = true
        }
    }

    private fun hideGoButton() {
        bindings.goButton.run {
            setOnClickListener(null)
            isVisible = false
        }
    }
}
