package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

/** The app in front, from the usage events of the last minute; null when none came to the front. */
internal fun foregroundPackage(context: Context): String? {
    val usageStats = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val now = System.currentTimeMillis()
    val events = usageStats.queryEvents(now - 60_000L, now)
    val event = UsageEvents.Event()
    var packageName: String? = null
    while (events.hasNextEvent()) {
        events.getNextEvent(event)
        if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) packageName = event.packageName
    }
    return packageName
}

/** Checks the app that came to the front, as the accessibility service would when it reports none. */
class AppUsageMonitor : MonitoringCheck {
    private var lastPackage: String? = null

    override suspend fun check(context: Context) {
        val packageName = foregroundPackage(context) ?: return
        if (packageName == lastPackage) return
        lastPackage = packageName
        AppBlockerKoin.koin.get<AccessibilityEventProcessor>().onAppOpened(packageName)
    }
}
