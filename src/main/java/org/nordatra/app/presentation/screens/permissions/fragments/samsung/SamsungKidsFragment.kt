/*
 * Shows one screen with a single button and passes each click to a SamsungKidsPresenter, which
 * receives the host activity. The layout is inflated by hand and the binding is then taken from
 * that view.
 */
package org.nordatra.app.presentation.screens.permissions.fragments.samsung

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nordatra.app.databinding.FragmentSamsubgKidsBinding
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LayoutIds
import unnamed.Lifecycle
import unnamed.SamsungKidsPresenter
import unnamed.viewBinding

class SamsungKidsFragment : BaseMvpFragment<Lifecycle, SamsungKidsPresenter>(), Lifecycle {
    override val presenter by viewModel<SamsungKidsPresenter>()
    /**
     * Bound from the view made in onCreateView, so it is usable only from onViewCreated on.
     */
    private val binding by viewBinding(FragmentSamsubgKidsBinding::bind)

    companion object {
        // The factory takes no arguments, so the fragment carries no arguments bundle.
        fun newInstance() = SamsungKidsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(LayoutIds.fragmentSamsubgKids, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, so if it is null no click listener is set and the button does
        // nothing.
        binding?.button?.setOnClickListener {
            // requireActivity() runs on each click, not once at setup.
            presenter.onButtonClicked(requireActivity())
        }
    }
}
