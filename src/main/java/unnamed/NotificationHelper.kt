/*
 * Builds and persists the app's foreground notification. saveNotificationSettings stores the
 * factory's notification id and channel id in preferences. getNotification uses the Koin factory
 * once AppBlockerKoin is initialized, and otherwise builds a bare notification on the saved
 * channel. That fallback only finds a channel if the settings were saved first.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import com.prirofen.appBlocker.presentation.notification.NotificationFactory

object NotificationHelper {
    fun getNotification(context: Context): Notification {
        // Before Koin is ready, the factory cannot be resolved, so a notification is built from
        // stored preferences instead.
        return if (!AppBlockerKoin.isInitialized()) {
            buildFallbackNotification(context)
        } else {
            (AppBlockerKoin.koin.get<NotificationFactory>()).createNotification(context)
        }
    }

    private fun buildFallbackNotification(context: Context): Notification {
        return NotificationCompat.Builder(
            context,
            PreferencesProvider.getPreferences(context).getString("channelIdKey", "") ?: ""
        ).build()
    }

    fun saveNotificationSettings(context: Context, notificationFactory: NotificationFactory) {
        val notificationId = notificationFactory.getNotificationId()
        // A full notification is built here only to read its channel id.
        val channelId = notificationFactory.createNotification(context).channelId

        val editor: SharedPreferences.Editor =
            PreferencesProvider.getPreferences(context).edit()

        editor.putInt("notificationIdKey", notificationId)
        editor.putString("channelIdKey", channelId)
        // apply writes asynchronously. An immediate read from the same SharedPreferences instance
        // still sees the new values.
        editor.apply()
    }

    fun getNotificationId(context: Context): Int {
        // This returns 0 until saveNotificationSettings has run.
        return PreferencesProvider.getPreferences(context).getInt("notificationIdKey", 0)
    }
}
