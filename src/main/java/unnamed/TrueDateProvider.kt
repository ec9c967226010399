/*
 * Three suspending reads of the corrected time, so each one must be called from a coroutine.
 */
package unnamed

import java.util.Date

/**
 * Clock corrected by the offset to the server time.
 */
interface TrueDateProvider {
    suspend fun getNow(): Date

    suspend fun getCurrentDayOfYear(): Int

    suspend fun getServerTimeMillis(localTimeMillis: Long): Long
}
