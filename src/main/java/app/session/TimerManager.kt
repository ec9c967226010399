package app.session

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import org.nordatra.geo.producer.presentation.service.SessionService
import unnamed.Logger5

/**
 * Starts SessionService with "ActionTimer" once the task's delay has passed; the trigger carries
 * the task's date under "KeyDate".
 */
internal class TimerManager(
    private val context: Context,
) {
    companion object {
        private const val tag = "TimerManager"
        const val timerAction = "ActionTimer"
        private const val keyDate = "KeyDate"
        private const val requestCode = 5837152
    }

    private val alarmManager: AlarmManager? by lazy {
        ContextCompat.getSystemService(context, AlarmManager::class.java)
    }

    fun subscribe(task: TrackingEvent.StartTimer) {
        val manager = alarmManager
        if (manager == null) {
            Logger5.logWarning(tag, "Not subscribed - no alarm manager")
            return
        }
        val pIntent = createPendingIntent(task.date.time, PendingIntent.FLAG_UPDATE_CURRENT)
        if (pIntent != null) {
            // Inexact, but delivered in doze too; no exact-alarm permission is needed.
            manager.setAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + task.delay,
                pIntent
            )
            Logger5.logInfo(tag, "Subscribed")
        } else {
            Logger5.logWarning(tag, "Not subscribed - no intent")
        }
    }

    fun unsubscribe() {
        val pIntent = createPendingIntent(0L, PendingIntent.FLAG_NO_CREATE)
        if (pIntent != null) {
            alarmManager?.cancel(pIntent)
            pIntent.cancel()
            Logger5.logInfo(tag, "Unsubscribed")
        } else {
            Logger5.logWarning(tag, "Not unsubscribed - no intent")
        }
    }

    private fun createPendingIntent(date: Long, flags: Int): PendingIntent? {
        val baseFlags = flags or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        val intent = Intent(context, SessionService::class.java)
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        intent.action = timerAction
        intent.putExtra(keyDate, date)
        return PendingIntent.getService(context, requestCode, intent, baseFlags)
    }
}
