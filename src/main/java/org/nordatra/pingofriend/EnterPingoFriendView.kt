/*
 * Shows a clickable entry that starts the friend flow with the "main" source. It logs an analytics
 * event every time it is attached. On each resume of its lifecycle owner, it shows or hides itself
 * according to the experiment's eligibility check. Its three dependencies come from Koin lazily,
 * on first use.
 */
package org.nordatra.pingofriend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import unnamed.AnalyticsTracker
import unnamed.EmotionalMonitorOffer
import unnamed.EnterPingoFriendBinding
import unnamed.PingoFriendStarter
import unnamed.onClick
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class EnterPingoFriendView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs), KoinComponent {

    private val binding: EnterPingoFriendBinding = EnterPingoFriendBinding.inflate(LayoutInflater.from(context), this, true)

    // Resolved from the component's own scope if it has one, else from the root scope
    private val starter: PingoFriendStarter by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(PingoFriendStarter::class, null, null)
    }
    private val analytics: AnalyticsTracker by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AnalyticsTracker::class, null, null)
    }
    private val experiment: EmotionalMonitorOffer by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(EmotionalMonitorOffer::class, null, null)
    }

    init {
        // The starter is resolved only on the first click, not when the view is built.
        binding.root.onClick { starter.start("main") }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching the view again, for example after a recycle or reparent, logs the event again.
        analytics.logSimpleEvent("pingo_friend_enter_shown")
        // LifecycleRegistry replays events up to the current state, so an owner that is already
        // resumed sets the visibility right away. The observer is tied to attach and detach so
        // that it does not outlive the view's time in the window.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    /**
     * This is initialized during construction, before any attach can happen, so it is never null
     * when it is registered.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            binding.root.visibility = if (experiment.isEligible()) View.VISIBLE else View.GONE
        }
    }
}
