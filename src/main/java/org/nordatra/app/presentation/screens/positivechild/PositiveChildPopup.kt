/*
 * Shows a full-screen bottom sheet that displays a reward with a title and an optional
 * description, for the StarBlock passed in through the fragment arguments. newInstance stores the
 * block under "extra_block", a read-only delegate reads it back, and Koin builds the presenter
 * with that block as its parameter. The view binding exists only between onContentViewCreated and
 * onDestroyView. When the sheet is hidden, a parent fragment that implements Listener is told it
 * was dismissed.
 */
package org.nordatra.app.presentation.screens.positivechild

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.nordatra.base.mvp.BaseMvpFullBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ColorIds
import unnamed.GradientBackground
import unnamed.LayoutIds
import unnamed.PositiveChildPopupBinding
import unnamed.PositiveChildPresenter
import unnamed.PositiveChildView
import unnamed.ReadOnlyLambdaProperty as ReadOnlyDelegate
import unnamed.SheetResources
import unnamed.SheetStyles
import unnamed.StarBlock
import unnamed.resolveColor
import kotlin.reflect.KProperty

class PositiveChildPopup : BaseMvpFullBottomSheetFragment<PositiveChildView, PositiveChildPresenter>(SheetResources.primary, SheetStyles.fullBottomSheet, SheetResources.secondary), PositiveChildView {

    /**
     * Koin creates the presenter on first access and passes block to it, so the arguments must
     * already hold the block at that moment.
     */
    private val viewModel: PositiveChildPresenter by viewModel {
        parametersOf(block)
    }

    // Reads the block from the fragment arguments
    private val block: StarBlock by ReadOnlyDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "extra_block"
        // Missing arguments or a missing key give null here; the final cast then fails, so
        // newInstance is the expected way to build this fragment.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is StarBlock) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as StarBlock
    }

    override val presenter: PositiveChildPresenter get() = viewModel

    /**
     * This is nullable because the views live only from onContentViewCreated to onDestroyView,
     * which is why every use below goes through safe calls.
     */
    private var binding: PositiveChildPopupBinding? = null

    override val contentLayoutId get() = LayoutIds.positiveChildPopup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            cBody?.run {
                // The body gets a gradient background built from the themed popup background
                // colour of this context.
                background = GradientBackground(view.context, view.context.resolveColor(ColorIds.popupBackground))
            }
        }
        // The click only reaches the presenter; hiding happens when the presenter calls close.
        binding?.cClose?.setOnClickListener { presenter.onCloseClicked() }
    }

    override fun onContentViewCreated(view: View) {
        binding = PositiveChildPopupBinding.bind(view)
    }

    override fun onSheetHidden() {
        super.onSheetHidden()
        (parentFragment as? Listener)?.onDismissed()
    }

    override fun close() = hideSheet()

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun showReward(reward: Int, title: String, description: String?) {
        binding?.tTitle?.text = title
        binding?.tDescription?.text = description
        // A null description hides its text view rather than leaving it empty.
        binding?.tDescription?.isVisible = description != null
        // For example, a reward of 5 shows as "+ 5".
        binding?.tBody?.text = "+ $reward"
    }

    interface Listener {
        fun onDismissed()
    }

    companion object {
        fun newInstance(block: StarBlock): PositiveChildPopup {
            val arguments = Bundle().apply {
                // This key must match the one the block delegate reads.
                putParcelable("extra_block", block)
            }
            return PositiveChildPopup().apply { this.arguments = arguments }
        }
    }

}
