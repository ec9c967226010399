package org.nordatra.base.mvvm

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.n
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BackHandler
import unnamed.ContextHelper
import unnamed.ImageViewHelper
import unnamed.applyWindowInsetsPadding

abstract class FullScreenPopupFragment : n(), BackHandler {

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
     * Stays true until the first F2() call. It decides whether expansion is requested from F2() or
     * directly in m2().
     */
    private var firstShow: Boolean = true
    private var canDismiss: Boolean = true

    override fun F2() {
        super.F2()
        if (firstShow) {
            firstShow = false

            // The expansion check is deferred through post. If M1() returns null, nothing is
            // scheduled.
            M1()?.post {
                if (behavior.u0() != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.X0(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    protected fun dismissSheet() {
        // The callback is cleared first, so onStateChanged fires dismissCallback only when the
        // sheet closes some other way, such as a swipe or the back key.
        dismissCallback = null
        behavior.X0(BottomSheetBehavior.STATE_HIDDEN)
    }

    protected open fun onDismissed() {

    }

    protected open fun dismissFromBack() {
        canDismiss = false
        b1()?.onBackPressed()
    }

    /**
     * This only requests STATE_HIDDEN. Teardown happens later in onStateChanged. Returns false
     * once dismissal has started.
     */
    override fun onBackPressed(): Boolean {
        if (canDismiss) {
            behavior.X0(BottomSheetBehavior.STATE_HIDDEN)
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
    final override fun m2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = inflater.inflate(layoutId, container, false)
        val containerLayout = result.findViewById<ViewGroup>(containerId)
        val behaviorView = result.findViewById<View>(behaviorViewId)
        val pinView = result.findViewById<ImageView>(pinViewId)
        // Any value other than Color.WHITE is treated as a color resource id and resolved through
        // ContextHelper.getColor.
        if (tintColor != Color.WHITE) {
            ImageViewHelper.setImageTintList(
                pinView,
                ColorStateList.valueOf(ContextHelper.getColor(n3(), tintColor))
            )
        }
        behaviorView.applyWindowInsetsPadding()
        val content = createContentView(inflater, containerLayout)
        // createContentView gets containerLayout only as a parent reference. If it attaches the
        // view itself, addView throws IllegalStateException because the child already has a
        // parent.
        containerLayout.addView(content)

        val darkBgView = result.findViewById<View>(darkBgId)
        behavior = BottomSheetBehavior.from(behaviorView)
        behavior.K0(hideable)
        behavior.c0(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(view: View, progress: Float) {
                // The scrim opacity follows the slide offset reported for the sheet, so it fades
                // as the sheet moves down.
                darkBgView.alpha = progress
            }

            override fun onStateChanged(view: View, state: Int) {
                // && binds tighter than ||, so this means hidden, or collapsed while T1() is
                // false.
                if (state == BottomSheetBehavior.STATE_HIDDEN ||
                    state == BottomSheetBehavior.STATE_COLLAPSED && !T1()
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
        behavior.S0(0)
        // When the view is recreated after the first F2() call, expansion is requested at once
        // rather than posted.
        if (!firstShow && behavior.u0() != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.X0(BottomSheetBehavior.STATE_EXPANDED)
        }

        return result
    }
}
