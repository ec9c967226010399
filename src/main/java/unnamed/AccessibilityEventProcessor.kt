/*
 * onEvent keeps only window state changes and drops the app's own windows and the system windows
 * listed in DetectedWindowSource. It sorts the rest into three kinds: any package other than
 * Settings is an opened app, a Settings class whose name mentions Accessibility is the
 * accessibility window, and any other Settings screen is classed by whether its text contains this
 * app's label. Each guard event is handed to the guard manager on a background scope, and a
 * non-null guard context is shown. onAppOpened follows the same route for apps reported by other
 * means, but runs in the caller's coroutine.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.prirofen.appBlocker.presentation.activity.GuardActivity
import com.prirofen.appBlocker.presentation.service.GuardService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Turns the window changes that the accessibility service reports into guard events, asks the
 * app's guard manager which guard each needs and shows it: above other apps when the app may
 * draw there, else as a screen of its own.
 */
class AccessibilityEventProcessor(
    private val context: Context,
    private val guardManager: GuardManager,
    private val permissionProvider: PermissionStateProvider,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Failures are only logged.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> Logger.logException(e) })

    @Volatile
    private var windowAccessor: WindowAccessor? = null

    /**
     * Loaded on first use, then reused for every Settings screen check.
     */
    private val appLabel: String by lazy { context.applicationInfo.loadLabel(context.packageManager).toString() }

    fun attach(accessor: WindowAccessor) {
        windowAccessor = accessor
    }

    fun detach() {
        windowAccessor = null
    }

    fun onEvent(log: AccessibilityEventLog, debug: Boolean) {
        val event = log.event
        // Any other event type is ignored, as is an event without a package name.
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val packageName = event.packageName?.toString() ?: return
        val className = event.className?.toString()
        val window = WindowHolder(packageName, className, event.eventType)
        // keyboards, system bars, the launcher's recents and the store's payment sheets are no app
        if (packageName == context.packageName || DetectedWindowSource.values().any { it.matches(window) }) {
            if (debug) log.log("not an app window")
            return
        }
        // The package test must come first, so the class and text checks apply only to Settings.
        // Example: com.example.game gives AppOpened; a Settings class named AccessibilitySettings
        // gives Window; any other Settings screen whose text includes the app label gives
        // Screen(true).
        val guardEvent = when {
            packageName != SETTINGS_PACKAGE -> GuardEvent.AppOpened(packageName)
            // A null className makes this test false, so such Settings events fall through to
            // Screen.
            className?.contains("Accessibility") == true -> GuardEvent.Window(setOf(EventSource.ACCESSIBILITY))
            else -> GuardEvent.Screen(isSettingsScreen = event.text.any { it.contains(appLabel) })
        }
        if (debug) log.log("guard event $guardEvent")
        // The guard lookup runs on Dispatchers.Default, so onEvent returns at once.
        scope.launch {
            guardManager.generateGuardContext(guardEvent)?.let { show(it) }
        }
    }

    /** An app came to the front that no window event reported (the device monitor saw it). */
    suspend fun onAppOpened(packageName: String) {
        // The app's own package never triggers a guard.
        if (packageName == context.packageName) return
        guardManager.generateGuardContext(GuardEvent.AppOpened(packageName))?.let { show(it) }
    }

    private fun show(guardContext: GuardContext) {
        if (permissionProvider.canShowAbove()) {
            GuardService.start(context, guardContext)
        } else {
            GuardActivity.start(context, guardContext)
        }
    }

    /**
     * A null package or class in a source matches any window. Both fields must match and
     * windowFilter must return true. Example: a source with packageName null and className X
     * matches class X in every package.
     */
    private fun DetectedWindowSource.matches(window: WindowHolder): Boolean =
        (packageName == null || packageName == window.packageName) &&
            (className == null || className == window.className) &&
            windowFilter(window)

    private companion object {
        const val SETTINGS_PACKAGE = "com.android.settings"
    }
}
