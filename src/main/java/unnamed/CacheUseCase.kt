package unnamed

/** StorageModule's use case over [CacheRepository]; no file calls a member of it. */
class CacheUseCase(private val repository: CacheRepository)
