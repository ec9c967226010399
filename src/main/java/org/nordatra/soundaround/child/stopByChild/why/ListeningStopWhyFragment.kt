/*
 * Asks, in a bottom sheet laid out like the stop sheet, why listening was stopped. Each of the
 * four reason buttons reports its own exit method to a presenter that Koin provides. backAction
 * starts out reporting onUnknownExit and can be replaced. The binding exists only between
 * onContentViewCreated and onDestroyView.
 */
package org.nordatra.soundaround.child.stopByChild.why

import android.os.Bundle
import android.view.View
import org.nordatra.base.mvp.BaseMvpFullBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CancellationPresenter
import unnamed.CancellationPresenterContract
import unnamed.CancellationView
import unnamed.ListeningStopWhyBinding
import unnamed.R
import unnamed.SheetOptions
import unnamed.SheetStyles

class ListeningStopWhyFragment :
    BaseMvpFullBottomSheetFragment<CancellationView, CancellationPresenterContract>(
        SheetOptions.wrapContentHeight,
        SheetStyles.fullBottomSheet,
        SheetOptions.alwaysExpandedInLandscape
    ),
    CancellationView {

    /**
     * The resolved CancellationPresenter is exposed through the presenter getter as
     * CancellationPresenterContract.
     */
    private val presenterLazy: Lazy<CancellationPresenter> = viewModel()
    private var binding: ListeningStopWhyBinding? = null
    /**
     * The presenter is read only when this lambda runs, so defining the default does not create
     * the ViewModel.
     */
    private var dismissCallback: () -> Unit = { presenter.onUnknownExit() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons map as follows: hide secret goes to onSecretExit, wrong button to
        // onAccidentalExit, know this to onAgainstExit, and other to onNoReasonExit.
        binding?.btnHideSecret?.setOnClickListener { presenter.onSecretExit() }
        binding?.btnWrongButton?.setOnClickListener { presenter.onAccidentalExit() }
        binding?.btnKnowThis?.setOnClickListener { presenter.onAgainstExit() }
        binding?.btnOther?.setOnClickListener { presenter.onNoReasonExit() }
    }

    override val contentLayoutId get() = R.layout.listening_stop_why

    override var backAction: (() -> Unit)?
        get() = dismissCallback
        set(value) {
            // A null is stored as a no-op, so the getter never returns null, and after backAction
            // = null, invoking it does nothing.
            dismissCallback = value ?: {}
        }

    override fun onContentViewCreated(view: View) {
        binding = ListeningStopWhyBinding.bind(view)
    }

    override val presenter: CancellationPresenterContract get() = presenterLazy.value

    override fun close() {
        hideSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops the view references that the destroyed view no longer needs.
        binding = null
    }

    companion object Factory {
        fun newInstance(): ListeningStopWhyFragment {
            return ListeningStopWhyFragment()
        }
    }
}
