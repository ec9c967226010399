package unnamed

/** StorageModule's holder of the analytics tracker; no file calls a member of it. */
class ActivityConfig(private val analytics: AnalyticsTracker)
