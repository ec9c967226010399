/*
 * Builds a push notification for a new-task channel spec. A base builder comes from
 * PushNotificationFactory, which gets the sound Uri and color, and it is tied to a pending intent
 * whose extras carry the raw message. Two RemoteViews layouts, chosen by PushStyleFlag, show the
 * title and text. The notification is built first, and then Glide starts loading the image URL
 * parsed from the JSON message into the large view.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.google.gson.Gson
import timber.log.Timber

internal class NotificationFactory(
    private val notificationBuilder: PushNotificationFactory,
    private val pendingIntentBuilder: PushIntentFactory,
    private val gson: Gson,
    private val context: Context,
    private val soundProvider: SoundResourceProvider
) {

    private fun withEmojiSuffix(info: PushInfo): String {
        val base = info.title.orEmpty()
        // An empty or null title is returned as an empty string with no suffix added.
        if (base.isEmpty()) return base

        return if (PushStyleFlag.isEnabled) {
            "$base 💪"
        } else {
            base
        }
    }

    private fun getNotificationRemoteViews(
        remoteView: Int,
        info: PushInfo
    ): RemoteViews {
        return RemoteViews(context.packageName, remoteView).apply {
            setTextViewText(
                ViewIds.title,
                withEmojiSuffix(info)
            )
            setTextViewText(ViewIds.text, info.text)
        }
    }

    private fun loadLargeIcon(
        remoteViews: RemoteViews,
        notification: Notification,
        imageId: Int,
        notificationId: Int,
        imageUrl: Any?
    ) {
        // The target gets the built notification and its id together with the large RemoteViews,
        // so the image can be applied after build() has already returned.
        val notificationImageTarget = NotificationImageTarget(context, imageId, remoteViews, notification, notificationId)
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(notificationImageTarget)
    }

    fun buildNotification(
        type: NotificationChannelSpec.NewTaskNotification
    ): Notification {
        val info = type.info
        val notificationId = type.notificationId
        val channelId = type.channelId
        val baseNotification = notificationBuilder.buildFromPush(
            pushInfo = info,
            channelId = channelId,
            soundUri = soundProvider.getSoundUri()
        ).setColor(
            context.getColor(ColorIds.notificationColor)
        )

        // The raw JSON message goes into the launcher extras under "message", and the same string
        // is parsed again below for the image.
        val bundle = Bundle().apply {
            putString("message", info.message)
        }

        val pendingIntent = pendingIntentBuilder.createPendingIntent(
            pushInfo = info,
            launcherExtras = bundle
        )
        baseNotification.setContentIntent(pendingIntent)

        // The same flag that adds the title suffix also picks both layouts, so the Alt layouts
        // always come with the suffixed title.
        val expandedRemoteView = if (PushStyleFlag.isEnabled) {
            LayoutIds.pushMinAlt
        } else {
            LayoutIds.pushMin
        }
        val headsUpRemoteView = if (PushStyleFlag.isEnabled) {
            LayoutIds.pushMaxAlt
        } else {
            LayoutIds.pushMax
        }

        val remoteViewsMin = getNotificationRemoteViews(expandedRemoteView, info)
        // Only the large view gets a click handler on its root. The small view relies on the
        // content intent set above.
        val remoteViewsMax = getNotificationRemoteViews(headsUpRemoteView, info).apply {
            setOnClickPendingIntent(ViewIds.root, pendingIntent)
        }

        baseNotification.setCustomContentView(remoteViewsMin)
        baseNotification.setCustomBigContentView(remoteViewsMax)

        // The notification must be built before the image load, because the image target receives
        // this finished object.
        val finalNotification = baseNotification.build()

        val imageUrl: Any? = try {
            // If the payload has no data, image or url, orEmpty gives an empty string instead of
            // null.
            gson.fromJson(info.message, PushPayload::class.java).data?.image?.url.orEmpty()
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse push message")
        }

        loadLargeIcon(remoteViewsMax, finalNotification, ViewIds.image, notificationId, imageUrl)
        return finalNotification
    }
}
