package unnamed

/** The install's first-launch tracking, as AppModule6 builds it; no file calls a member of it. */
class InstallTracker(preferencesStore: PreferencesStore, analyticsTracker: AnalyticsTracker)
