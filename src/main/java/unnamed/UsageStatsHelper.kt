package unnamed

/** As AppModule6 binds it (no dependencies, no system services); no file calls a member of it. */
class UsageStatsHelper
