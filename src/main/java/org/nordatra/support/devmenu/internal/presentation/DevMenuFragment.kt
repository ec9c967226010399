/*
 * Shows the developer menu as a list whose rows come from a flow in DevMenuViewModel. Switch,
 * radio, price-group and paywall actions from the adapter are method references into that
 * ViewModel. Back presses also go to the ViewModel for as long as the view exists. The list keeps
 * margins equal to the system-bar insets.
 */
package org.nordatra.support.devmenu.internal.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.nordatra.support.devmenu.R
import org.nordatra.support.devmenu.databinding.DevMenuFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DevMenuAdapter
import unnamed.DevMenuViewModel
import unnamed.bottomInset
import unnamed.collectIn
import unnamed.setInsetsListener
import unnamed.topInset
import unnamed.viewBinding

class DevMenuFragment() : Fragment(R.layout.dev_menu_fragment) {

    private val viewModelLazy: Lazy<DevMenuViewModel> = viewModel()
    private val binding by viewBinding(DevMenuFragmentBinding::bind)
    /**
     * The adapter is built once per fragment instance and kept when the view is recreated.
     * Building it resolves the ViewModel, because the method references bind to it.
     */
    private val adapterLazy: Lazy<DevMenuAdapter> = lazy {
        DevMenuAdapter(
            onSwitchChanged = viewModel::onSwitcherChanged,
            onRadioButtonClicked = viewModel::onRadioButtonClicked,
            onPriceGroupClicked = viewModel::onPriceGroupClicked,
            onPaywallClicked = viewModel::onPaywallButtonClicked,
        )
    }

    private val adapter: DevMenuAdapter get() = adapterLazy.value
    private val viewModel: DevMenuViewModel get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeItems()
        // The callback is enabled and tied to viewLifecycleOwner, so while the view exists every
        // back press goes to the ViewModel instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )
    }

    private fun observeItems() {
        viewModel
            .getItems()
            .collectIn(viewLifecycleOwner, adapter::setItems)
    }

    private fun setupRecyclerView() {
        binding?.root?.setInsetsListener { applyInsets(it) }
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside run, a bare adapter would mean the RecyclerView's own property, so the
            // qualified form is needed to reach the fragment's adapter.
            adapter = this@DevMenuFragment.adapter
            setHasFixedSize(true)
        }
    }

    // Keeps the list clear of the system bars.
    private fun applyInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        binding?.recyclerView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The insets are assigned, not added, so repeated callbacks do not pile up, and a top
            // inset of 24 gives a topMargin of exactly 24.
            topMargin = insets.topInset
            bottomMargin = insets.bottomInset
        }
        // The insets are returned unchanged for the listener's caller.
        return insets
    }

    companion object Factory {
    }
}
