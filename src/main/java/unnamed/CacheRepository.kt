package unnamed

/** StorageModule's repository over [Store]; no file calls a member of it. */
class CacheRepository(private val store: Store)
