/*
 * Fragment that hosts the countdown card and connects it to LockedCountDownViewModel. Once the
 * view exists, it routes the card's button clicks to the view model and observes three values
 * against the view lifecycle owner: timer text, the button's enabled state, and whether the card
 * is shown. Every update goes through a nullable binding, so it does nothing while no binding is
 * available.
 */
package org.nordatra.appusage.child.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import org.nordatra.appusage.child.R
import org.nordatra.appusage.child.databinding.FragmentLockedCountDownBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LockedCountDownViewModel
import unnamed.observe
import unnamed.viewBinding

internal class LockedCountDownFragment :
    Fragment(R.layout.fragment_locked_count_down) {

    private val viewBinding: FragmentLockedCountDownBinding? by viewBinding(FragmentLockedCountDownBinding::bind)

    private val viewModel: LockedCountDownViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.root?.onButtonClickAction = viewModel::onButtonClicked

        viewModel.text.observe(viewLifecycleOwner) { viewBinding?.root?.setTimer(it) }
        viewModel.buttonEnabled.observe(viewLifecycleOwner) { viewBinding?.root?.setButtonEnabled(it) }
        // The card is shown while loaderVisible is true and removed from layout when it is false.
        viewModel.loaderVisible.observe(viewLifecycleOwner) { viewBinding?.root?.isGone = !it }
    }

}
