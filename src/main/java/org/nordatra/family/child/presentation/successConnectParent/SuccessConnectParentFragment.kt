/*
 * Shows the screen after a parent connects. It inflates its layout, binds the views, applies
 * WindowStyler to the root and forwards Continue taps to the presenter. The presenter is the
 * ConnectParentViewModel that Koin provides, so each call reaches the view model created for this
 * fragment.
 */
package org.nordatra.family.child.presentation.successConnectParent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ConnectParentBinding
import unnamed.ConnectParentPresenter
import unnamed.ConnectParentView
import unnamed.ConnectParentViewModel
import unnamed.R
import unnamed.WindowStyler

class SuccessConnectParentFragment : BaseMvpFragment<ConnectParentView, ConnectParentPresenter>(), ConnectParentView {

    private val viewModel: ConnectParentViewModel by viewModel()
    private lateinit var bindings: ConnectParentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_success_connect_parent, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned only here, so touching it before onViewCreated would throw.
        bindings = ConnectParentBinding.bind(view)
        WindowStyler.style(bindings.root)

        bindings.continueButton.setOnClickListener { onContinueClicked() }
    }

    /**
     * Returns the view model itself. The presenter therefore keeps the view model's lifetime and
     * is not rebuilt with each view.
     */
    override val presenter: ConnectParentPresenter
        get() = viewModel

    private fun onContinueClicked() {
        presenter.onContinue()
    }

    companion object {
        fun create(): SuccessConnectParentFragment {
            return SuccessConnectParentFragment()
        }
    }
}
