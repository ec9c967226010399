package unnamed

import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager

/** The apps' usage over the usage-stats service, as AppModule6 builds it; no file calls a member of it. */
class AppUsageCollector(usageStatsManager: UsageStatsManager, packageManager: PackageManager)
