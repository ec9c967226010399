/*
 * Implements the blocker library's notification factory. It builds the monitor's notification with
 * the push notification builder, using a resource text, and tints it with the app color.
 */
package unnamed

import android.app.Notification
import android.content.Context
import androidx.core.content.ContextCompat
import com.prirofen.appBlocker.presentation.notification.NotificationFactory

/** The app's notification of the screen-time monitor, on the app's notification channel. */
class DeviceMonitorNotificationFactory(private val notificationBuilder: PushNotificationFactory) : NotificationFactory {
    override fun createNotification(context: Context): Notification =
        notificationBuilder.buildNotification(
            null, ContextCompat.getString(context, R.string.device_monitor_notification_text), "", "FMK_CHANNEL_NOTIFICATIONS",
        ).setColor(context.getColor(ColorIds.notificationColor)).build()

    /**
     * A fixed id; posting again under the same id replaces the earlier notification instead of
     * adding one.
     */
    override fun getNotificationId(): Int = 1836
}
