/*
 * Contract for accepting lazy-layout prefetch requests; implementations decide when each request
 * runs.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.PrefetchRequest
import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * Schedules prefetch requests.
 */
@OptIn(ExperimentalFoundationApi::class)
interface PrefetchScheduler {
    fun schedulePrefetch(prefetchRequest: PrefetchRequest)
}
