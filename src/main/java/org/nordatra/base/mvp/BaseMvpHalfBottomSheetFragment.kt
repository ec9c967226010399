/*
 * Wraps a subclass layout in a shared bottom-sheet container and drives its visibility through
 * BottomSheetBehavior. onCreateView inflates the container, adds the subclass content, and expands
 * the sheet unless an expansion is deferred to onStart. A state callback keeps isShown in step
 * with the sheet. Once the sheet is hidden or collapsed, the callback triggers the activity's back
 * press and then onSheetHidden. Back presses, taps on the root view and collapseSheet all hide the
 * sheet and so end in that callback.
 */
package org.nordatra.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.AnalyticsAware
import unnamed.Lifecycle
import unnamed.R

/**
 * Base MVP fragment that shows its content inside a bottom sheet and forwards
 * lifecycle events to its presenter.
 */

abstract class BaseMvpHalfBottomSheetFragment<V : Lifecycle, P : AnalyticsAware<V>> : BaseMvpFragment<V, P>() {

    abstract fun layoutResId(): Int

    protected open fun onContentViewCreated(view: View) { }

    protected open fun onSheetHidden() { }

    private lateinit var behavior: BottomSheetBehavior<View>
    private var isShown = false

    /**
     * Holds a color resource id rather than a color value. The value 0 means the root keeps its
     * inflated background.
     */
    private var backgroundColor: Int = 0

    /**
     * When true, onCreateView skips the immediate expansion. onStart clears the flag and posts the
     * expansion instead.
     */
    private var pendingExpand = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.half_bottom_sheet, container, false)
        val bottomSheet = root.findViewById<View>(R.id.bottom_sheet)!!
        val peekContentContainer = root.findViewById<ViewGroup>(R.id.content_container)!!
        // The container is used here only for layout params. The view is attached by addView
        // below, after onContentViewCreated has run.
        val content = inflater.inflate(layoutResId(), container, false).also {
            onContentViewCreated(it)
        }
        peekContentContainer.addView(content)


        if (backgroundColor != 0) {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
        }

        root.setOnClickListener { collapseSheet() }

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).also { behavior = it }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed state also closes the sheet while the fragment is attached, so a
                // sheet dragged down to collapsed is dismissed rather than left there.
                if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                    (newState == BottomSheetBehavior.STATE_COLLAPSED && !isDetached)
                ) {
                    isShown = false
                    activity?.onBackPressed()
                    onSheetHidden()
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isShown = true
                }
            }
        })
        if (!pendingExpand && bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            isShown = true
        }
        return root
    }


    override fun onStart() {
        super.onStart()

        if (pendingExpand) {
            pendingExpand = false
            // The post defers the expansion to a later main-thread pass, after the current onStart
            // work has finished.
            view?.post { expandSheet(this) }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returns true only while the sheet is shown, so the caller treats the back press as consumed.
     * The hide itself completes later through the state callback.
     */
    override fun onBackPressed(): Boolean {
        val wasShown = isShown
        if (wasShown) {
            collapseSheet()
        }
        return wasShown
    }

    fun isBlockingInput(): Boolean {
        return isShown
    }

    fun isOverlayShown(): Boolean {
        return isShown
    }

    /** Hides the bottom sheet. */
    protected fun collapseSheet() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    companion object {

        private fun expandSheet(fragment: BaseMvpHalfBottomSheetFragment<*, *>) {
            if (fragment.behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

}
