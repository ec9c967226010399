/*
 * Receives broadcasts and forwards any AnalyticsEvent carried as a serializable extra to an
 * AnalyticsTracker taken from Koin. The tracker is resolved lazily, only when an event is actually
 * found, so a broadcast without one never touches Koin.
 */
package org.nordatra.analytics.domain

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.nordatra.analytics.domain.model.AnalyticsEvent
import unnamed.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools
import unnamed.Logger

@OptIn(KoinInternalApi::class)
class AnalyticsBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    // Resolved from the component's own scope if it has one, otherwise from the root scope.
    private val sender: AnalyticsTracker by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    }

    @SuppressLint("TimberTagLength")
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger
            .tagStatic("AnalyticsBroadcastReceiver")
            .d("onReceive")

        // A null intent, a missing key or an extra of another type all reach the else branch and
        // are dropped without any log or error.
        val eventFromBundle = intent?.getSerializableExtra(ANALYTICS_EVENT_KEY)
        when (eventFromBundle) {
            is AnalyticsEvent -> sender.send(eventFromBundle)
            else -> Unit
        }
    }

    companion object {
        /**
         * Senders must put the event under this exact key, or onReceive ignores it.
         */
        private const val ANALYTICS_EVENT_KEY = "analyticsEventKey"
    }
}
