/*
 * Estimates server time by storing a correction delta in SharedPreferences and adding it to local
 * clock readings. markLocalTime must run before the request and updateTimeCorrection when the
 * server time arrives, so the midpoint spans the round trip.
 */
package geo.socket

import android.content.SharedPreferences
import unnamed.TrueDateProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

class TrueDateRepository(private val preferences: SharedPreferences) : TrueDateProvider {

    /**
     * Atomic so the mark and the later read may happen on different threads; it stays 0 until
     * markLocalTime is first called.
     */
    private val localSyncMillis = AtomicLong(0)

    fun markLocalTime() {
        localSyncMillis.set(System.currentTimeMillis())
    }

    // Stores the offset between the server time and the midpoint of the local round trip.
    fun updateTimeCorrection(serverTimeMillis: Long) {
        // Example: a mark at 1000 and now at 1200 give a midpoint of 1100; a server time of 1500
        // then stores a delta of 400.
        val localTimeMillis = localSyncMillis.get().plus(System.currentTimeMillis()).div(2)
        val delta = serverTimeMillis.minus(localTimeMillis)
        preferences.edit().putLong(CORRECTION_DELTA_KEY, delta).apply()
    }

    override suspend fun getCurrentDayOfYear(): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        calendar.time = Date(getServerTimeMillis(System.currentTimeMillis()))
        return calendar[Calendar.DAY_OF_YEAR]
    }

    override suspend fun getNow(): Date {
        return Date(getServerTimeMillis(System.currentTimeMillis()))
    }

    override suspend fun getServerTimeMillis(localTimeMillis: Long): Long {
        // Before any correction is stored, the delta defaults to 0, so local time is returned
        // unchanged.
        val delta = preferences.getLong(CORRECTION_DELTA_KEY, 0L)
        return localTimeMillis.plus(delta)
    }

    companion object {
        private const val CORRECTION_DELTA_KEY = "geoLocationTimeCorrectionDelta"
    }
}
