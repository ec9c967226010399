package org.nordatra.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.AnalyticsAware
import unnamed.ContainerIds
import unnamed.Lifecycle
import unnamed.applyWindowInsetsPadding

/**
 * Base class for a full screen modal bottom sheet hosted in a plain Fragment.
 *
 * The base layout [baseLayoutResId] holds the sheet view [behaviorViewId], which gets window insets padding
 * with [applyWindowInsetsPadding], and a dark background [darkBackgroundId] whose alpha follows the sheet's slide offset.
 * The content from [contentLayoutId] is inflated into the container of the base layout
 * and passed to [onContentViewCreated].
 */
abstract class BaseMvpFullBottomSheetFragment<V : Lifecycle, P : AnalyticsAware<V>>(
     @IdRes private val darkBackgroundId: Int,
     @LayoutRes private val baseLayoutResId: Int,
     @IdRes private val behaviorViewId: Int,
) : BaseMvpFragment<V, P>() {

    private lateinit var behavior: BottomSheetBehavior<View>

    // Action invoked after the sheet has been hidden or collapsed
    protected open var backAction: (() -> Unit)? = null

    private var firstShow = true

    // Whether back presses are consumed; cleared once the sheet has closed
    private var closable = true

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        if (firstShow) {
            // Expand sheet
            firstShow = false
            view?.post {
                if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @get:LayoutRes
    abstract val contentLayoutId: Int

    protected open fun onContentViewCreated(view: View) {}

    /**
     * Additional action to perform after the sheet has been hidden or collapsed.
     */
    protected open fun onSheetHidden() {}

    /**
     * Common action for the sheet being hidden or collapsed.
     * By default passes a back press to the activity
     */
    protected open fun dispatchBackPress() {
        activity?.onBackPressed()
    }

    protected fun hideSheet() {
        backAction = null
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBackPressed(): Boolean {
        if (closable) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        return closable
    }

    open val draggable = true

    override fun isDismissible(): Boolean = closable

    override fun isCancelable(): Boolean = closable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val baseLayout = inflater.inflate(baseLayoutResId, container, false)
        val clipContainer = baseLayout.findViewById<ViewGroup>(ContainerIds.container)!!
        val behaviorView = baseLayout.findViewById<View>(behaviorViewId)!!.apply {
            applyWindowInsetsPadding()
        }
        val contentView = inflater.inflate(contentLayoutId, container, false).also {
            onContentViewCreated(it)
        }
        clipContainer.addView(contentView)
        val darkBackground = baseLayout.findViewById<View>(darkBackgroundId)!!

        behavior = BottomSheetBehavior.from(behaviorView).apply {
            isDraggable = this@BaseMvpFullBottomSheetFragment.draggable
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, slideOffset: Float) {
                    darkBackground.alpha = slideOffset
                }

                override fun onStateChanged(view: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                        (newState == BottomSheetBehavior.STATE_COLLAPSED && !isStateSaved)
                    ) {
                        closable = false
                        dispatchBackPress()
                        backAction?.invoke()
                        onSheetHidden()
                    }
                }
            })
            setPeekHeight(0)
            if (!firstShow && state != BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return baseLayout
    }

    override fun onPause() {
        super.onPause()
    }
}
