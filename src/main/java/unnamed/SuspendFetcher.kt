/*
 * A single suspending fetch that produces a FetchResult without blocking the calling thread.
 */
package unnamed

interface SuspendFetcher {
    suspend fun fetch(): FetchResult
}
