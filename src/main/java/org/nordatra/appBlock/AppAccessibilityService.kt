/*
 * An accessibility service that forwards events to an AccessibilityEventHandler only while
 * AppBlockStarter reports blocking as started, and reports connection and unbind to a StageRouter.
 * On creation it also starts a background loop that keeps asking the router whether to proceed.
 * The running instance is exposed through the companion's instance from onCreate until onDestroy.
 */
package org.nordatra.appBlock

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.AccessibilityEventHandler
import unnamed.AppBlockStarter
import unnamed.StageRouter
import unnamed.retry

internal class AppAccessibilityService : AccessibilityService() {

    private val blockSettings: AppBlockStarter by inject()
    private val blockController = AccessibilityEventHandler()

    private val serviceState: StageRouter by inject()

    override fun onInterrupt() {}

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The handler is attached here only if blocking was already started when the service was
        // created.
        if (blockSettings.isStarted()) {
            blockController.onServiceConnected(this)
        }

        // The empty handler swallows exceptions that escape the loop. retry is given Int.MAX_VALUE
        // attempts and a delay of 2 * 30000 = 60000 ms, and multiplier squares on each error: 2,
        // 4, 16.
        CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }).launch {
            var multiplier = 2
            retry(
                retryCount = Int.MAX_VALUE,
                delayTime = 2 * 30000L,
                onError = { multiplier *= multiplier },
            ) {
                if (serviceState.shouldProceed()) {
                    serviceState.proceed()
                }
            }
        }
    }

    override fun onServiceConnected() {
        serviceState.onServiceConnectionChanged(true)
        super.onServiceConnected()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (blockSettings.isStarted()) {
            blockController.onAccessibilityEvent(event)
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        if (blockSettings.isStarted()) {
            blockController.onInterrupt()
        }
        serviceState.onServiceConnectionChanged(false)
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    companion object {
        var instance: AppAccessibilityService? = null
            private set
    }
}
