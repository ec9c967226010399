package org.nordatra.base.mvvm

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BackHandler
import unnamed.applyWindowInsetsPadding

abstract class FullScreenPopupFragment : Fragment(), BackHandler {

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View

    protected abstract val layoutId: Int
    protected abstract val containerId: Int
    protected abstract val behaviorViewId: Int
    protected abstract val darkBgId: Int
    protected abstract val pinViewId: Int

    // Color resource for the pin tint; Color.WHITE (-1) means no tint
    protected open val tintColor: Int
        get() = Color.WHITE
    protected lateinit var behavior: BottomSheetBehavior<View>
    protected open var dismissCallback: (() -> Unit)? = null
    open val hideable: Boolean = true
    /**
     * Stays true until the first onStart() call. It decides whether expansion is requested from onStart() or
     * directly in onCreateView().
     */
    private var firstShow: Boolean = true
    private var canDismiss: Boolean = true

    override fun onStart() {
        super.onStart()
        if (firstShow) {
            firstShow = false

            // The expansion check is deferred through post. If getView() returns null, nothing is
            // scheduled.
            view?.post {
                if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    protected fun dismissSheet() {
        // The callback is cleared first, so onStateChanged fires dismissCallback only when the
        // sheet closes some other way, such as a swipe or the back key. A sheet that back and swipe
        // may not hide is made hideable here, or STATE_HIDDEN would be refused.
        dismissCallback = null
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    protected open fun onDismissed() {

    }

    protected open fun dismissFromBack() {
        canDismiss = false
        activity?.onBackPressed()
    }

    /**
     * This only requests STATE_HIDDEN. Teardown happens later in onStateChanged. Returns false
     * once dismissal has started.
     */
    override fun onBackPressed(): Boolean {
        if (canDismiss) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        return canDismiss
    }

    override fun shouldInterceptBackPress(): Boolean {
        return canDismiss
    }

    override fun isBackPressEnabled(): Boolean {
        return canDismiss
    }

    /**
     * Every id declared by the subclass must exist in layoutId. findViewById otherwise yields
     * null, and the first use below throws.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = inflater.inflate(layoutId, container, false)
        val containerLayout = result.findViewById<ViewGroup>(containerId)!!
        val behaviorView = result.findViewById<View>(behaviorViewId)!!
        val pinView = result.findViewById<ImageView>(pinViewId)!!
        // Any value other than Color.WHITE is treated as a color resource id and resolved through
        // ContextCompat.getColor.
        if (tintColor != Color.WHITE) {
            ImageViewCompat.setImageTintList(
                pinView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), tintColor))
            )
        }
        behaviorView.applyWindowInsetsPadding()
        val content = createContentView(inflater, containerLayout)
        // createContentView gets containerLayout only as a parent reference. If it attaches the
        // view itself, addView throws IllegalStateException because the child already has a
        // parent.
        containerLayout.addView(content)

        val darkBgView = result.findViewById<View>(darkBgId)!!
        behavior = BottomSheetBehavior.from(behaviorView)
        behavior.isHideable = hideable
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(view: View, progress: Float) {
                // The scrim opacity follows the slide offset reported for the sheet, so it fades
                // as the sheet moves down.
                darkBgView.alpha = progress
            }

            override fun onStateChanged(view: View, state: Int) {
                // && binds tighter than ||, so this means hidden, or collapsed while isStateSaved is
                // false.
                if (state == BottomSheetBehavior.STATE_HIDDEN ||
                    state == BottomSheetBehavior.STATE_COLLAPSED && !isStateSaved
                ) {
                    // From here on the three back-press methods return false, so a repeated back
                    // press cannot request STATE_HIDDEN again. An override of dismissFromBack may
                    // not clear the flag itself.
                    canDismiss = false
                    dismissFromBack()
                    dismissCallback?.invoke()
                    onDismissed()
                }
            }
        })
        behavior.setPeekHeight(0)
        // When the view is recreated after the first onStart() call, expansion is requested at once
        // rather than posted.
        if (!firstShow && behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return result
    }
}
