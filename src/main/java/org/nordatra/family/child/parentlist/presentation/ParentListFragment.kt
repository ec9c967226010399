/*
 * Shows the child's list of parents in a RecyclerView, with a view animator that switches between
 * the list and an error panel. The view model drives the screen: its progress stream toggles the
 * progress bar, and its state stream delivers Error, PhoneOff or Parents events. Both failure
 * events reuse one error panel with different sticker and texts and also notify the router. Retry
 * and close buttons call back into the view model, the router also hears about retries, and the
 * view model is cleared each time the fragment stops.
 */
package org.nordatra.family.child.parentlist.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.nordatra.family.child.R
import org.nordatra.family.child.databinding.FragmentParentListBinding
import unnamed.ParentItem
import unnamed.ParentListAdapter
import unnamed.ParentListDecoration
import unnamed.ParentListEvent
import unnamed.ParentListRouter
import unnamed.ParentListViewModel
import unnamed.StickerAsset
import unnamed.applyWindowInsetsPadding
import org.koin.android.ext.android.inject
import unnamed.observe
import unnamed.onClick
import unnamed.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ParentListFragment : Fragment(R.layout.fragment_parent_list) {

    companion object {
        fun newInstance() = ParentListFragment()
    }

    private val binding by viewBinding(FragmentParentListBinding::bind)

    private val viewModel by viewModel<ParentListViewModel>()

    /**
     * Created in onViewCreated, so it must not be touched before the view exists, and a fresh
     * adapter replaces it whenever the view is recreated.
     */
    private lateinit var parentListAdapter: ParentListAdapter

    private val router by inject<ParentListRouter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListAdapter = ParentListAdapter()
        // If binding is null, none of these views are set up, but the state observer below is
        // still registered.
        binding?.run {
            root.applyWindowInsetsPadding()
            toolbar.setNavigationOnClickListener { viewModel.close() }
            recyclerView.adapter = parentListAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(ParentListDecoration())
            errorState.retryButton.onClick {
                viewModel.retry()
                // The router hears of the retry only after the view model has been asked to retry.
                router.onRetry()
            }
            errorState.closeButton.onClick { viewModel.close() }
            viewModel.progress()
                .observe(viewLifecycleOwner) { progressBar.isVisible = it }
        }
        viewModel.state()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ParentListEvent.Error -> {
                        showErrorStateView()
                        router.onError()
                    }
                    is ParentListEvent.PhoneOff -> {
                        showPhoneOffState()
                        router.onPhoneOff()
                    }
                    is ParentListEvent.Parents -> showParentList(it.parents)
                }
            }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the screen merely goes to the background.
        viewModel.clear()
    }

    private fun showPhoneOffState() {
        binding?.run {
            // The error panel is child 1, and this check keeps showNext from wrapping back to the
            // list when the panel is already shown.
            if (animator.displayedChild == 0) animator.showNext()
            with(errorState) {
                illustration.setIllustrationType(StickerAsset.CR_PHONE_OFF)
                title.text = requireContext().getString(R.string.parent_list_phone_off_title)
                description.text = requireContext().getString(R.string.parent_list_phone_off_description)
            }
        }
    }

    private fun showErrorStateView() {
        binding?.run {
            if (animator.displayedChild == 0) animator.showNext()
            with(errorState) {
                illustration.setIllustrationType(StickerAsset.CR_SEEN_SOME_SHIT_ERROR)
                title.text = requireContext().getString(R.string.parent_list_error_title)
                description.text = requireContext().getString(R.string.parent_list_error_description)
            }
        }
    }

    private fun showParentList(parents: List<ParentItem>) {
        // Steps back to the list only when the error panel is showing, and the list is submitted
        // even when the binding is null.
        binding?.animator?.run { if (displayedChild == 1) showPrevious() }
        parentListAdapter.submitList(parents)
    }

}
