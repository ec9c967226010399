/*
 * Shows a debug screen with one button that asks the presenter, a Koin view model, to send a stop
 * command. The listener is set in onViewCreated because the binding can only be built from the
 * view inflated in onCreateView.
 */
package org.nordatra.app.presentation.screens.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nordatra.app.databinding.FragmentDebugBinding
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DialogPresenter
import unnamed.Layouts
import unnamed.Lifecycle
import unnamed.viewBinding

internal class DebugFragment : BaseMvpFragment<Lifecycle, DialogPresenter>(), Lifecycle {

    /**
     * Turns the inflated root view into its binding for the viewBinding delegate.
     */
    private object DebugBindingFactory : (View) -> FragmentDebugBinding {
        override fun invoke(p1: View): FragmentDebugBinding = FragmentDebugBinding.bind(p1)
    }

    override val presenter: DialogPresenter by viewModel()

    private val binding by viewBinding(DebugBindingFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(Layouts.fragment_debug, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls skip wiring the button when the binding is null.
        binding?.button?.setOnClickListener { presenter.sendStopCommand() }
    }
}
