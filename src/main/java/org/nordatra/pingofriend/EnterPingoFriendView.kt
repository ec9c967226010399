package org.nordatra.pingofriend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import unnamed.AnalyticsTracker
import unnamed.ClickListeners
import unnamed.EmotionalMonitorOffer
import unnamed.EnterPingoFriendBinding
import unnamed.KoinComponentHolder
import unnamed.KoinOwner
import unnamed.LazyModes
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost
import unnamed.PingoFriendStarter
import unnamed.ViewTreeOwners

class EnterPingoFriendView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs), KoinComponentHolder {

    private val binding: EnterPingoFriendBinding = EnterPingoFriendBinding.inflate(LayoutInflater.from(context), this, true)

    // Resolved from the component's own scope if it has one, else from the root scope
    private val starter: PingoFriendStarter by lazy(LazyModes.defaultLazyMode()) {
        val component: KoinComponentHolder = this
        (if (component is KoinOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(PingoFriendStarter::class, null, null)
    }
    private val analytics: AnalyticsTracker by lazy(LazyModes.defaultLazyMode()) {
        val component: KoinComponentHolder = this
        (if (component is KoinOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AnalyticsTracker::class, null, null)
    }
    private val experiment: EmotionalMonitorOffer by lazy(LazyModes.defaultLazyMode()) {
        val component: KoinComponentHolder = this
        (if (component is KoinOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(EmotionalMonitorOffer::class, null, null)
    }

    init {
        // The starter is resolved on the first click, not at construction.
        ClickListeners.onClick(binding.root) { starter.start("main") }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so one view can report being shown more than once.
        analytics.trackShown()
        ViewTreeOwners.findLifecycleHost(this)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the add in onAttachedToWindow so the observer isn't left registered after
        // the view leaves the window.
        ViewTreeOwners.findLifecycleHost(this)?.lifecycle?.removeObserver(lifecycleObserver)
    }

    /**
     * Initialized after init; it is read only from the attach and detach callbacks, which come
     * after construction.
     */
    private val lifecycleObserver = object : LifecycleCallbacks {
        override fun onLifecycleEvent(owner: LifecycleHost) {
            // Eligibility is rechecked on each lifecycle event; until the first event the view
            // keeps its inflated visibility.
            binding.root.visibility = if (experiment.isEligible()) View.VISIBLE else View.GONE
        }
    }
}
