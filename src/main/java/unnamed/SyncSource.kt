package unnamed

/** What the whitelist sync follows ([SyncManager]): the signed-in user's session. */
typealias SyncSource = StateProvider
