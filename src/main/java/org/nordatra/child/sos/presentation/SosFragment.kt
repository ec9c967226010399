/*
 * Displays the SOS screen and sets its visibility from SosViewModel state: IdleState hides the
 * whole root, while ReadyState shows the live-sound block first and then the root. The two buttons
 * forward clicks to the view model's close and openChat. The view is inflated by hand from
 * SosLayouts.fragmentSos, and the binding is derived from that view.
 */
package org.nordatra.child.sos.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.FragmentSosBinding
import unnamed.SosLayouts
import unnamed.SosStrings
import unnamed.observe
import unnamed.onClick
import unnamed.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SosFragment : Fragment() {

    /**
     * The delegate yields a nullable binding, hence the safe calls; when it is null, visibility
     * changes and click handlers are silently skipped.
     */
    private val binding by viewBinding(FragmentSosBinding::bind)

    private val viewModel by viewModel<SosViewModel>()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                SosState.IdleState -> hideContent()
                SosState.ReadyState -> showContent()
            }
        }

        binding?.apply {
            cancelSosButton.onClick {
                viewModel.close()
            }
            chatButton.onClick {
                viewModel.openChat()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(SosLayouts.fragmentSos, container, false)
        return rootView
    }

    private fun showContent() {
        showLiveSound()
        binding?.root?.visibility = View.VISIBLE
    }

    private fun hideContent() {
        binding?.root?.visibility = View.GONE
    }

    private fun showLiveSound() {
        binding?.apply {
            liveSoundContainer.visibility = View.VISIBLE
            liveSoundText.text = requireContext().getString(SosStrings.liveSound)
        }
    }

    companion object {
        fun create() = SosFragment()
    }
}
