package org.nordatra.app.presentation.screens.todochildpopup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.databinding.FragmentTodoPopupChildBinding
import org.nordatra.base.mvp.BaseMvpBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AnalyticsTracker
import unnamed.AttrIds
import unnamed.GradientBackground
import unnamed.LayoutIds
import unnamed.StepItem
import unnamed.StepPopupPresenter
import unnamed.StepPopupView
import unnamed.StyleIds
import unnamed.getThemeColor
import unnamed.viewBinding

class TodoChildPopupFragment : BaseMvpBottomSheetFragment<StepPopupView, StepPopupPresenter>(
        StyleIds.todoChildPopup
), StepPopupView, KoinComponent {

    private val presenterLazy: StepPopupPresenter by viewModel()

    /**
     * binding is nullable, so every view call uses ?. and does nothing when no binding is
     * available.
     */
    private val binding by viewBinding(FragmentTodoPopupChildBinding::bind)

    private val analytics: AnalyticsTracker by inject()

    /**
     * Set by openTask before close(), so onDismiss sees it whenever it runs and does not also send
     * a false result.
     */
    private var openTaskRequested: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener is never removed, so the sheet is forced to the expanded state again on
        // every global layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener { expandBottomSheet(view) }
        val pageCallback = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Every selection, by swipe or by setPage, tells the presenter the current step
                // index.
                presenter.goToStep(position)
            }
        }
        binding?.viewPager?.addOnPageChangeListener(pageCallback)
        binding?.closeButton?.setOnClickListener { onCloseClicked(it) }
        binding?.backgroundView?.background =
                GradientBackground(view.context, view.context.getThemeColor(AttrIds.colorPrimary))
        analytics.track(AnalyticsEvent.Empty("todo_child_popup"))
        // Calls the listener directly with 0, so the presenter hears of the first page even though
        // the pager has no page change to report.
        view.post { selectFirstPage(pageCallback) }
    }

    override fun setPage(page: Int) {
        // A page different from the current one fires onPageSelected, which reports it back
        // through presenter.goToStep.
        binding?.viewPager?.setCurrentItem(page)
    }

    override fun close() {
        dismiss()
    }

    override fun setTitle(text: String) {
        binding?.title?.text = text
    }

    override fun setItems(items: List<StepItem>) {
        // Keeps every page alive: n items give n-1 offscreen pages, e.g. 4 items give a limit of
        // 3. ViewPager raises values below 1 (0 or 1 items) to its default.
        binding?.viewPager?.offscreenPageLimit = items.size - 1
        binding?.viewPager?.adapter = TodoChildPagerAdapter(items)
    }

    override fun openTask() {
        openTaskRequested = true
        close()
        (parentFragment as? TodoPopupListener)?.onPopupResult(openTask = true)
        (context as? TodoPopupListener)?.onPopupResult(openTask = true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.todoChildPopup, container, false)
    }

    override val presenter: StepPopupPresenter get() = presenterLazy

    /**
     * A false result is sent only when the sheet closes while page index 3 is shown and openTask
     * did not set the flag.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Закрытие на четвёртой странице без открытия задачи
        if (binding?.viewPager?.currentItem == 3 && !openTaskRequested) {
            (parentFragment as? TodoPopupListener)?.onPopupResult(openTask = false)
            (context as? TodoPopupListener)?.onPopupResult(openTask = false)
        }
    }

    companion object Launcher {

        private fun newInstance(): TodoChildPopupFragment = TodoChildPopupFragment()

        fun show(fragment: Fragment) {
            newInstance().show(fragment.childFragmentManager, "popup_todo")
        }

        private fun selectFirstPage(changeCallback: ViewPager.OnPageChangeListener) {
            changeCallback.onPageSelected(0)
        }

        private fun TodoChildPopupFragment.onCloseClicked(view: View) {
            // The close button does not dismiss by itself; the presenter decides, for example by
            // calling close().
            presenter.onPrimaryClick()
        }

        private fun expandBottomSheet(view: View) {
            // The content view's parent must carry a BottomSheetBehavior, or from() throws.
            val parent = view.parent as View
            BottomSheetBehavior.from(parent).apply {
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // collapsed state.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    /**
     * Implemented by the hosting fragment or context, which gets true after openTask and false on
     * the page-3 dismissal.
     */
    interface TodoPopupListener {
        fun onPopupResult(openTask: Boolean)
    }

}
