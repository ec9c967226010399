/*
 * Decides whether a daily reset is due, with 06:00 local time as the boundary and a stored
 * last-reset timestamp as its input. Callers ask shouldReset and then record the reset with
 * markReset.
 */
package unnamed

import android.text.format.DateUtils
import java.util.Calendar

class DailyLimitChecker(private val preferencesRepository: PreferencesStore) {

    fun getDailyLimit(): Int = 1

    /**
     * Проверяет, нужен ли сброс.
     */
    fun shouldReset(): Boolean = isResetDue()

    /**
     * Сохраняет текущее время как время последнего сброса.
     */
    fun markReset() {
        preferencesRepository.setUnreadCountTime(System.currentTimeMillis())
    }

    private fun isResetDue(): Boolean {
        val savedTime = preferencesRepository.getUnreadCountTime()
        // A stored 0 means no reset was ever recorded, so one is due at once.
        if (savedTime == 0L) return true

        val now = System.currentTimeMillis()
        val isSameDay = DateUtils.isToday(savedTime)
        val resetHour6AM = getResetTimeMillis()

        // For example, saved at 05:00 today and now 07:00 gives due; saved at 07:00 today gives
        // not due; saved yesterday and now 05:30 gives not due until after 06:00.
        return if (isSameDay) {
            !(savedTime > resetHour6AM || now <= resetHour6AM)
        } else {
            now > resetHour6AM
        }
    }

    /**
     * Возвращает время сброса — 06:00 локального времени.
     */
    private fun getResetTimeMillis(): Long =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 6)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
}
