/*
 * Shows a greeting screen as an MVP view: it inflates the hello layout, fills the greeting with a
 * name read from the injected AppConfig, and passes the "let's go" click to a presenter obtained
 * as a Koin ViewModel. Each time the view is created it plays a 500 ms slide-and-fade entrance,
 * and it keeps that animator so it can be cancelled when the view is destroyed.
 */
package org.nordatra.firstsession.child.presentation.hello

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import org.nordatra.base.mvp.BaseMvpFragment
import org.nordatra.firstsession.child.R
import org.nordatra.firstsession.child.databinding.FragmentHelloBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.AppConfig
import unnamed.HelloPresenter
import unnamed.HelloPresenterImpl
import unnamed.HelloView
import unnamed.ViewTransitions
import unnamed.WindowStyler
import unnamed.onClick
import unnamed.viewBinding

class HelloFragment : BaseMvpFragment<HelloView, HelloPresenter>(), HelloView {

    companion object {
        fun newInstance(): HelloFragment = HelloFragment()
    }

    private val bindings: FragmentHelloBinding? by viewBinding(FragmentHelloBinding::bind)
    private var animator: ValueAnimator? = null

    /**
     * Koin's viewModel() resolves the presenter lazily from the fragment's ViewModel store, so
     * every read of presenter returns that same instance rather than creating a new one.
     */
    private val presenterLazy: Lazy<HelloPresenterImpl> = viewModel()

    private val childSettingsLazy: Lazy<AppConfig> = inject()

    override val presenter: HelloPresenter get() = presenterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_hello, container, false)

    private val childSettings: AppConfig
        get() = childSettingsLazy.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.apply {
            WindowStyler.style(root)
            tvGreeting.text = getString(R.string.hello_greeting, childSettings.greetingName())
            letsGo.onClick { onLetsGoClicked() }
            ViewTransitions.setTransitionName(callBtn, "pingo")
        }
        // This runs after the bindings are filled and again on every onViewCreated, so returning
        // to this fragment replays the entrance.
        startEntranceAnimation()
    }

    // Slides the title down and the subtitle and button up while fading them in.
    private fun startEntranceAnimation() {
        bindings?.apply {
            val slideOffsetPx = 200f

            // The views start in the animation's progress-0 state so they are not drawn in their
            // final place before the first frame.
            tvTitle.translationY = -slideOffsetPx
            tvTitle.alpha = 0f
            tvSubtitle.translationY = slideOffsetPx
            tvSubtitle.alpha = 0f
            letsGo.translationY = slideOffsetPx
            letsGo.alpha = 0f

            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500L
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    val remaining = 1f - progress

                    // Offsets shrink with the remaining progress: at 0.5 the title sits at -100 px
                    // and the subtitle and button at +100 px, all at half alpha.
                    tvTitle.translationY = -slideOffsetPx * remaining
                    tvSubtitle.translationY = slideOffsetPx * remaining
                    letsGo.translationY = slideOffsetPx * remaining

                    tvTitle.alpha = progress
                    tvSubtitle.alpha = progress
                    letsGo.alpha = progress
                }
                start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops the update listener from writing to views of the destroyed hierarchy.
        animator?.cancel()
    }

    private fun onLetsGoClicked() {
        presenter.onLetsGoClick()
    }
}
