package unnamed

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import android.preference.PreferenceManager
import org.koin.core.context.GlobalContext

@Suppress("DEPRECATION")
internal object NotificationHelper {
    fun getNotification(context: Context): Notification {
        // If Koin has not started, a minimal notification is built from saved
        // preferences.
        return if (GlobalContext.getOrNull() == null) {
            buildFallbackNotification(context)
        } else {
            (GlobalContext.get().get<NotificationFactory>()).createNotification(context)
        }
    }

    private fun buildFallbackNotification(context: Context): Notification {
        // The channel id is empty until saveNotificationSettings has run at least once.
        return NotificationCompat.Builder(
            context,
            PreferenceManager.getDefaultSharedPreferences(context).getString("channelIdKey", "") ?: ""
        ).build()
    }

    fun saveNotificationSettings(context: Context, notificationFactory: NotificationFactory) {
        val notificationId = notificationFactory.getNotificationId()
        // A full notification is built here only to read its channel id.
        val channelId = notificationFactory.createNotification(context).channelId

        val editor: SharedPreferences.Editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit()

        editor.putInt("notificationIdKey", notificationId)
        editor.putString("channelIdKey", channelId)
        // apply() writes asynchronously, so a read right after this may still see old values in
        // storage.
        editor.apply()
    }

    fun getNotificationId(context: Context): Int {
        // Returns 0 if no id was ever saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("notificationIdKey", 0)
    }
}
