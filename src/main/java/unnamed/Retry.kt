/*
 * Repeats a suspending block, pausing for a fixed time after each failed attempt.
 */
package unnamed

import kotlinx.coroutines.delay

/** Runs block until it returns without throwing, at most retryCount times, waiting delayTime after each failure. */
suspend fun retry(retryCount: Int, delayTime: Long, onError: (Throwable) -> Unit = {}, block: suspend () -> Unit) {
    // With retryCount 3 and three failures, block runs three times and onError sees each error.
    // The function waits even after the last failure and then returns normally, without throwing.
    // A retryCount of 0 or less never runs block.
    repeat(retryCount) {
        try {
            block()
            return
        } catch (e: Exception) {
            onError(e)
            delay(delayTime)
        }
    }
}
