/*
 * Shows a bottom sheet that asks whether to stop listening. The sheet is as tall as its content
 * and stays expanded in landscape. Button taps go to a presenter that Koin provides. The
 * ListeningStopView methods close and sendStoppedBroadcast are implemented here for that
 * presenter. The view binding exists only between onContentViewCreated and onDestroyView.
 */
package org.nordatra.soundaround.child.stopByChild

import android.content.Intent
import android.os.Bundle
import android.view.View
import org.nordatra.base.mvp.BaseMvpFullBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ListeningStopBinding
import unnamed.ListeningStopPresenter
import unnamed.ListeningStopView
import unnamed.ListeningStopViewModel
import unnamed.R
import unnamed.SheetOptions
import unnamed.SheetStyles

class ListeningStopFragment :
    BaseMvpFullBottomSheetFragment<ListeningStopView, ListeningStopPresenter>(
        SheetOptions.wrapContentHeight,
        SheetStyles.fullBottomSheet,
        SheetOptions.alwaysExpandedInLandscape
    ),
    ListeningStopView {

    /**
     * Koin resolves this ViewModel lazily, and the presenter getter returns it, so it has to
     * implement ListeningStopPresenter.
     */
    private val presenterLazy: Lazy<ListeningStopViewModel> = viewModel()
    /**
     * This is null before onContentViewCreated and after onDestroyView, and every use goes through
     * a safe call, so a call outside that window does nothing.
     */
    private var binding: ListeningStopBinding? = null

    // The title string holds two lines, each shown in its own view.
    private fun bindTexts() {
        val parts = getString(R.string.sa_listening_stop_title).split("\n")
        parts.getOrNull(0)?.let { binding?.txtStopTitleLine1?.text = it }
        parts.getOrNull(1)?.let { binding?.txtStopTitleLine2?.text = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        // Each button only forwards the tap to the presenter, which decides what happens next.
        binding?.btnStop?.setOnClickListener { presenter.confirmStop() }
        binding?.btnCancel?.setOnClickListener { presenter.cancelStop() }
    }

    override val contentLayoutId get() = R.layout.listening_stop

    override fun onContentViewCreated(view: View) {
        binding = ListeningStopBinding.bind(view)
    }

    override fun onSheetHidden() {
        // The presenter is told about every hide, whatever caused it.
        presenter.onSheetHidden()
    }

    override val presenter: ListeningStopPresenter get() = presenterLazy.value

    override fun close() {
        hideSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun sendStoppedBroadcast() {
        // This sends an implicit broadcast with only an action and no extras, so any receiver
        // registered for that action gets it.
        requireActivity().sendBroadcast(Intent("org.nordatra.child:record:action_stopped_by_child"))
    }

    companion object Factory {
        fun newInstance(): ListeningStopFragment {
            return ListeningStopFragment()
        }
    }
}
