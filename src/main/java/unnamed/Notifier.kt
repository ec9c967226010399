package unnamed

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/** Builds the notification of a spec on its channel, creating the channel first. */
internal class Notifier(private val context: Context, private val notificationFactory: NotificationFactory) {

    fun build(spec: NotificationChannelSpec): Notification? = when (spec) {
        is NotificationChannelSpec.NewTaskNotification -> {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder(spec.channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName(context.getString(Strings.newTaskChannelName))
                    .setDescription(context.getString(Strings.newTaskChannelDescription))
                    .build()
            )
            notificationFactory.buildNotification(spec)
        }
    }
}
