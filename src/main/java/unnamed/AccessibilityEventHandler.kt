/*
 * Routes accessibility service callbacks into an event processor and a repository resolved from
 * Koin. Event and interrupt callbacks return early with an error log if Koin is not started. A
 * connected service is wrapped once as a WindowAccessor and attached to both collaborators, and an
 * interrupt detaches them.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import org.koin.core.annotation.KoinInternalApi
import com.prirofen.appBlocker.presentation.service.DeviceMonitorService

class AccessibilityEventHandler {
    /**
     * Resolved lazily from Koin's root scope on first access, so building the handler does not
     * need Koin to be started yet.
     */
    private val eventProcessor: AccessibilityEventProcessor by lazy {
        AppBlockerKoin.koin.scopeRegistry.rootScope.get<AccessibilityEventProcessor>(
            AccessibilityEventProcessor::class, null, null
        )
    }
    private val repository: AccessibilityRepository by lazy {
        AppBlockerKoin.koin.scopeRegistry.rootScope.get<AccessibilityRepository>(
            AccessibilityRepository::class, null, null
        )
    }

    private var debugEnabled: Boolean = false

    private fun createWindowAccessor(accessibilityService: AccessibilityService): WindowAccessor {
        return AccessibilityServiceWrapper(accessibilityService)
    }

    fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Returning here keeps the lazy collaborators from being resolved before the Koin
        // container exists.
        if (!AppBlockerKoin.isInitialized()) {
            Logger2.error("Koin is not Initialized in AppBlockerLib")
            return
        }

        val logger = AccessibilityEventLog(event)
        eventProcessor.onEvent(logger, debugEnabled)
        if (debugEnabled) {
            logger.print()
        }
    }

    fun onServiceConnected(accessibilityService: AccessibilityService) {
        // The same wrapper instance goes to both processor and repository, so both act on one
        // service.
        val wrapper = createWindowAccessor(accessibilityService)
        eventProcessor.attach(wrapper)
        repository.attach(wrapper)

        val ctx = accessibilityService.applicationContext
        DeviceMonitorService.wakeUp(ctx, "AppBlockerTracker.onCreate")
    }

    fun onInterrupt() {
        if (!AppBlockerKoin.isInitialized()) {
            Logger2.error("Koin is not Initialized in AppBlockerLib")
            return
        }

        eventProcessor.detach()
        repository.detach()
    }

}
