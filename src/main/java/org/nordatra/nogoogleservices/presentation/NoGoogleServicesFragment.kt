/*
 * Shows a screen with a primary and a secondary button. Both clicks, and the system back press, go
 * to the shared chat view model as screen actions. The binding is nullable, so a listener is only
 * attached when the binding and its button resolve.
 */
package org.nordatra.nogoogleservices.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ChatViewModel
import unnamed.Layouts
import unnamed.NoGoogleServicesPingoFragmentBinding
import unnamed.ScreenAction
import unnamed.viewBinding

internal class NoGoogleServicesFragment : Fragment(Layouts.no_google_services_pingo_fragment) {

    private val binding: NoGoogleServicesPingoFragmentBinding? by viewBinding(NoGoogleServicesPingoFragmentBinding::bind)

    private val viewModel: ChatViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.primaryButton?.setOnClickListener {
            viewModel.send(ScreenAction.Primary)
        }
        binding?.secondaryButton?.setOnClickListener {
            viewModel.send(ScreenAction.Secondary)
        }
        // The callback is enabled and bound to viewLifecycleOwner. While the view exists it
        // replaces the default back navigation, and it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.send(ScreenAction.Back)
                }
            }
        )
    }
}
