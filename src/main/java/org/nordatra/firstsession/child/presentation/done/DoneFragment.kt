/*
 * Shows the final screen of the child setup flow, with one button that reports completion to a
 * presenter obtained from Koin as DonePresenter. The layout is inflated by resource id and bound
 * only once the view exists, and then made edge to edge.
 */
package org.nordatra.firstsession.child.presentation.done

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nordatra.base.mvp.BaseMvpFragment
import org.nordatra.firstsession.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DoneBinding
import unnamed.DonePresenter
import unnamed.DoneView
import unnamed.DoneViewPresenter
import unnamed.applyEdgeToEdge

internal class DoneFragment :
    BaseMvpFragment<DoneView, DoneViewPresenter>(),
    DoneView {

    companion object {
        /**
         * Factory used to create the screen; it takes no arguments.
         */
        fun newInstance() = DoneFragment()
    }

    private lateinit var bindings: DoneBinding
    private var animator: ValueAnimator? = null
    override val presenter: DoneViewPresenter by viewModel<DonePresenter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.done_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is made here from the inflated view, so bindings cannot be used before
        // onViewCreated.
        bindings = DoneBinding.bind(view)
        bindings.root.applyEdgeToEdge()

        bindings.doneButton.setOnClickListener {
            // Completion is left entirely to the presenter.
            presenter.onDone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }
}
