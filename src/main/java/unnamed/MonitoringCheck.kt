/*
 * check can suspend, so it has to be called from a coroutine.
 */
package unnamed

import android.content.Context

/** One check of the device monitor, run on each of its passes. */
interface MonitoringCheck {
    suspend fun check(context: Context)
}
