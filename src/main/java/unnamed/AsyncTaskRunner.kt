/*
 * Declares a suspend-based runner for running and retrying blocks, with an event flow and attempt
 * counters.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface AsyncTaskRunner {
    suspend fun <T> runSafely(
        block: suspend () -> T
    ): T

    suspend fun <T> retryWhen(
        block: suspend (Boolean) -> T
    ): T

    val eventsFlow: Flow<Unit>
    suspend fun maxAttempts(): Int
    suspend fun attemptCount(): Int
}
