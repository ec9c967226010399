package unnamed

/**
 * Schedules prefetch requests.
 */
interface PrefetchScheduler {
    /**
     * Takes one request per call; when it runs is decided by implementations.
     */
    fun schedulePrefetch(prefetchRequest: PrefetchRequest)
}
