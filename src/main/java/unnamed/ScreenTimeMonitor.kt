/*
 * Rate-limits reports of the foreground package to the accessibility processor, which it looks up
 * from the app-blocking Koin.
 */
package unnamed

import android.content.Context

/**
 * Checks the app in front again once a minute, so that a screen-time limit reached while it stays
 * open shows its guard.
 */
class ScreenTimeMonitor : MonitoringCheck {
    private var lastCheck = 0L

    override suspend fun check(context: Context) {
        // The first call always runs, because lastCheck starts at 0; after that, calls within
        // 60,000 ms of the last run return at once.
        if (System.currentTimeMillis() - lastCheck < CHECK_INTERVAL_MS) return
        lastCheck = System.currentTimeMillis()
        // When no foreground package is found nothing is reported, but lastCheck is already
        // updated, so the next attempt waits a full minute.
        val packageName = foregroundPackage(context) ?: return
        AppBlockerKoin.koin.get<AccessibilityEventProcessor>().onAppOpened(packageName)
    }

    private companion object {
        const val CHECK_INTERVAL_MS = 60_000L
    }
}
